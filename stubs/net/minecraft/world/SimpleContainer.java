// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/**
 * This container keeps no change listeners, and m_19173_ never calls m_6596_; Minecraft's simple
 * container notifies its registered listeners when it changes.
 */
public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        m_6211_();
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = items[slot];
        items[slot] = ItemStack.f_41583_;
        return stack;
    }

    public void m_6211_() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    // Adds to equal stacks first, then to empty slots, and returns what does not fit.
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
                if (pass == 0 && !items[i].m_41619_() && ItemStack.m_150942_(items[i], rest)) {
                    int amount = Math.min(rest.m_41613_(), rest.m_41741_() - items[i].m_41613_());
                    items[i].m_41769_(amount);
                    rest.m_41774_(amount);
                } else if (pass == 1 && items[i].m_41619_()) {
                    items[i] = rest.m_41620_(rest.m_41741_());
                }
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
}
