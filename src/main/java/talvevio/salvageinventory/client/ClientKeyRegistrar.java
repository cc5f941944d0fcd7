/*
 * Registers the salvage key mapping during key-mapping registration on the mod event bus. The
 * Dist.CLIENT value on the subscriber means this runs only on the client.
 */
package talvevio.salvageinventory.client;

import talvevio.salvageinventory.SalvageInventoryMod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SalvageInventoryMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientKeyRegistrar {
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModKeyMappings.OPEN_SALVAGE_INVENTORY);
    }
}
