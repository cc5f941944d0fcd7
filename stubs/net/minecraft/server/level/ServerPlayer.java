// Stand-in for Minecraft's ServerPlayer; one player plays both sides.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int containerCounter;
}
