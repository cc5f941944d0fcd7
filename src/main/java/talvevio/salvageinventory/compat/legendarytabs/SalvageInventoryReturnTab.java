/*
 * Legendary Tabs tab shown on SalvageInventoryScreen that leads back to the vanilla inventory
 * screen. It is always enabled and counts as in use while an InventoryScreen is open. Its icon
 * comes from the Legendary Tabs button sheet.
 */
package talvevio.salvageinventory.compat.legendarytabs;

import talvevio.salvageinventory.client.SalvageInventoryScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import sfiomn.legendarytabs.api.tabs_menu.TabBase;
import sfiomn.legendarytabs.api.tabs_menu.TabsMenu;

public class SalvageInventoryReturnTab extends TabBase {
    private static final ResourceLocation TAB_ICONS = new ResourceLocation("legendarytabs", "textures/gui/tab_menu_buttons.png");

    private static final int TAB_ICON_TEX_X = 0;
    private static final int TAB_ICON_TEX_Y = 0;

    @Override
    public void openTargetScreen(Player player) {
        // Closing the salvage menu first tells the server, which hands the grid back. The inventory
        // screen then opens locally, unlike SalvageLegendaryTab, which only sends
        // OpenSalvageInventoryPacket.
        player.m_6915_();
        Minecraft.m_91087_().m_91152_(new InventoryScreen(player));
    }

    @Override
    public boolean isEnabled(Player player) {
        return true;
    }

    @Override
    public void initTabOnScreens() {
        // Both size functions return 176 whatever their argument, matching the 176 by 176 size the
        // salvage screen sets for itself.
        TabsMenu.addTabToScreen(this, SalvageInventoryScreen.class, p -> 176, p -> 176, 10);
    }

    @Override
    public void render(GuiGraphics gui, int x, int y, boolean isSelected) {
        // The selected icon is read 54 pixels further right on the sheet. A selected tab therefore
        // copies the 26 by 22 region at x 54, y 0, and an unselected one copies the region at x 0,
        // y 0.
        int texOffsetX = isSelected ? 54 : 0;
        gui.m_280218_(TAB_ICONS, x, y, TAB_ICON_TEX_X + texOffsetX, TAB_ICON_TEX_Y, 26, 22);
    }

    @Override
    public boolean isCurrentlyUsed(Screen currentScreen) {
        return currentScreen instanceof InventoryScreen;
    }

    @Override
    public Component getTooltip() {
        return Component.m_237115_("tooltip.salvageinventory.tab.player_inventory");
    }
}
