package talvevio.salvageinventory.network;

import talvevio.salvageinventory.menu.SalvageInventoryMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Sent by the client to ask the server to open the salvage menu for the sending player. It carries
 * no fields, so encode writes nothing and decode reads nothing.
 */
public class OpenSalvageInventoryPacket {

    public static void encode(OpenSalvageInventoryPacket message, FriendlyByteBuf buf) {
    }

    public static OpenSalvageInventoryPacket decode(FriendlyByteBuf buf) {
        return new OpenSalvageInventoryPacket();
    }

    public static void handle(OpenSalvageInventoryPacket message, Supplier<NetworkEvent.Context> ctx) {
        // Runs on the server thread, where menus may be opened.
        ctx.get().enqueueWork(() -> NetworkHooks.openScreen(ctx.get().getSender(), new SimpleMenuProvider(
                (containerId, inventory, player) -> new SalvageInventoryMenu(containerId, inventory),
                Component.m_237115_("container.salvageinventory.salvage_inventory"))));
        ctx.get().setPacketHandled(true);
    }
}
