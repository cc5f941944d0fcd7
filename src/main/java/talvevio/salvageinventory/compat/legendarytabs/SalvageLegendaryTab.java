/*
 * Legendary Tabs tab added to the vanilla InventoryScreen that opens the salvage inventory.
 * Opening does not build a screen on the client; it only sends OpenSalvageInventoryPacket to the
 * server. The tab counts as in use once a SalvageInventoryScreen is showing. Whether it appears is
 * read from ClientConfig on each isEnabled call.
 */
package talvevio.salvageinventory.compat.legendarytabs;

import talvevio.salvageinventory.client.SalvageInventoryScreen;
import talvevio.salvageinventory.config.ClientConfig;
import talvevio.salvageinventory.network.ModNetwork;
import talvevio.salvageinventory.network.OpenSalvageInventoryPacket;
import talvevio.salvageinventory.registry.ModItems;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sfiomn.legendarytabs.api.tabs_menu.TabBase;
import sfiomn.legendarytabs.api.tabs_menu.TabsMenu;

public class SalvageLegendaryTab extends TabBase {
    private static final ResourceLocation TAB_TEXTURE = new ResourceLocation("legendarytabs", "textures/gui/buttons.png");

    /**
     * The 64 by 64 sheet size is passed to the draw call, so the 26 by 22 regions at u 0 (normal)
     * or u 27 (selected) are read against a sheet of that size.
     */
    private static final int TEXTURE_WIDTH = 64;
    private static final int TEXTURE_HEIGHT = 64;
    private static final int NORMAL_U = 0;
    private static final int NORMAL_V = 0;
    private static final int HOVER_U = 27;
    private static final int HOVER_V = 0;

    @Override
    public void openTargetScreen(Player player) {
        ModNetwork.CHANNEL.sendToServer(new OpenSalvageInventoryPacket());
    }

    @Override
    public boolean isEnabled(Player player) {
        return ClientConfig.ENABLE_LEGENDARY_TAB.get();
    }

    @Override
    public void initTabOnScreens() {
        TabsMenu.addTabToScreen(this, InventoryScreen.class, p -> 176, p -> 166, 50);
    }

    @Override
    public void render(GuiGraphics gui, int x, int y, boolean isSelected) {
        gui.m_280163_(TAB_TEXTURE, x, y,
                isSelected ? HOVER_U : NORMAL_U,
                isSelected ? HOVER_V : NORMAL_V,
                26, 22, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        ItemStack stack = ModItems.SALVAGE_ICON.get().m_7968_();
        // The item icon is drawn after the background, inset 5 right and 3 down, so it sits on top
        // of the tab.
        gui.m_280480_(stack, x + 5, y + 3);
    }

    @Override
    public boolean isCurrentlyUsed(Screen currentScreen) {
        return currentScreen instanceof SalvageInventoryScreen;
    }

    @Override
    public Component getTooltip() {
        return Component.m_237115_("tooltip.salvageinventory.tab.salvage");
    }
}
