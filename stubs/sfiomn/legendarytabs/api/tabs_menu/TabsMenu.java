// Stand-in for Legendary Tabs' TabsMenu.
package sfiomn.legendarytabs.api.tabs_menu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class TabsMenu {
    private static final List<Placement> PLACEMENTS = new ArrayList<>();

    public static void register(TabBase tab) {
        tab.initTabOnScreens();
    }

    public static void addTabToScreen(TabBase tab, Class<? extends Screen> screen, ToIntFunction<Player> width, ToIntFunction<Player> height, int priority) {
        // This stub drops the width and height functions, which Legendary Tabs uses to position
        // the tab.
        PLACEMENTS.add(new Placement(tab, screen, priority));
    }

    // The enabled tabs placed on the screen's class, in priority order.
    public static List<TabBase> tabsOn(Screen screen) {
        return PLACEMENTS.stream()
                .filter(placement -> placement.screen.isInstance(screen) && placement.tab.isEnabled(Minecraft.m_91087_().f_91074_))
                .sorted(Comparator.comparingInt(Placement::priority))
                .map(Placement::tab)
                .toList();
    }

    private record Placement(TabBase tab, Class<? extends Screen> screen, int priority) {
    }
}
