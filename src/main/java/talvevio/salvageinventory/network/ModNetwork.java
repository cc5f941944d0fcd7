/*
 * Creates the mod's single Forge SimpleChannel and registers its one packet type,
 * OpenSalvageInventoryPacket, with its encode, decode and handle methods.
 */
package talvevio.salvageinventory.network;

import talvevio.salvageinventory.SalvageInventoryMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String PROTOCOL_VERSION = "1";
    private static int packetId = 0;

    /**
     * The client and server version checks each accept a peer only when its version string equals
     * "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(SalvageInventoryMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids come from nextId in call order, starting at 0, so every side must register the same
     * messages in the same order for the ids to line up.
     */
    public static void register() {
        CHANNEL.registerMessage(
                nextId(),
                OpenSalvageInventoryPacket.class,
                OpenSalvageInventoryPacket::encode,
                OpenSalvageInventoryPacket::decode,
                OpenSalvageInventoryPacket::handle
        );
    }

    private static int nextId() {
        return packetId++;
    }
}
