// Stand-in for Minecraft's player Inventory; what does not fit is kept as dropped.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public final List<ItemStack> dropped = new ArrayList<>();

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    public void m_150079_(ItemStack stack) {
        ItemStack rest = m_19173_(stack);
        if (!rest.m_41619_()) dropped.add(rest);
    }
}
