// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public ServerPlayer f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // A 1280 by 720 window at GUI scale 3
    public void m_91152_(Screen screen) {
        // The old screen gets no removed call, unlike Minecraft's setScreen.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 427, 240);
    }
}
