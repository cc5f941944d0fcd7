// Stand-in for Legendary Tabs' TabBase.
package sfiomn.legendarytabs.api.tabs_menu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public abstract class TabBase {
    public abstract void openTargetScreen(Player player);

    public abstract boolean isEnabled(Player player);

    public abstract void initTabOnScreens();

    public abstract void render(GuiGraphics gui, int x, int y, boolean isSelected);

    public abstract boolean isCurrentlyUsed(Screen currentScreen);

    public abstract Component getTooltip();
}
