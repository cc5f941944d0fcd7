// Stand-in for Forge's NetworkHooks; opens the server menu, then the client menu and its screen.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider) {
        player.m_6915_();
        int containerId = player.containerCounter = player.containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        player.f_36096_ = menu;
        // The client menu reads an empty buffer; Forge sends extra data written by the server.
        AbstractContainerMenu clientMenu = menu.m_6772_().create(containerId, player.m_150109_(), new FriendlyByteBuf());
        MenuScreens.open(clientMenu, player.m_150109_(), provider.title());
    }
}
