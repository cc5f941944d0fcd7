package talvevio.salvageinventory.client;

import talvevio.salvageinventory.SalvageInventoryMod;
import talvevio.salvageinventory.compat.legendarytabs.LegendaryTabsCompat;
import talvevio.salvageinventory.network.ModNetwork;
import talvevio.salvageinventory.network.OpenSalvageInventoryPacket;
import talvevio.salvageinventory.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * FMLClientSetupEvent fires on the mod bus, and the value limits this class to the client.
 */
@Mod.EventBusSubscriber(modid = SalvageInventoryMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // MenuScreens is not thread-safe, so the work runs on the main thread.
        event.enqueueWork(() -> {
            // Without this the client has no screen for the menu the server opens.
            MenuScreens.m_96206_(ModMenus.SALVAGE_MENU.get(), SalvageInventoryScreen::new);
            // Checked first, so the Legendary Tabs classes load only where that mod is.
            if (ModList.get().isLoaded("legendarytabs")) {
                LegendaryTabsCompat.register();
            }
        });
    }

    /**
     * No bus is given, so this class listens on the Forge bus, where ClientTickEvent fires.
     */
    @Mod.EventBusSubscriber(modid = SalvageInventoryMod.MOD_ID, value = Dist.CLIENT)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            // Each press not yet consumed sends the same request SalvageLegendaryTab sends.
            while (ModKeyMappings.OPEN_SALVAGE_INVENTORY.m_90859_()) {
                ModNetwork.CHANNEL.sendToServer(new OpenSalvageInventoryPacket());
            }
        }
    }
}
