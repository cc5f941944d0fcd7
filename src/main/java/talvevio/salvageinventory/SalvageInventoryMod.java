/*
 * Sets up the mod when it loads. The constructor takes the mod event bus, registers the client
 * config file, hands the bus to the item and menu registries, and registers the network. The
 * nested ForgeEvents class sits on the default Forge bus. It adds SalvageRuleManager.INSTANCE as a
 * reload listener, so the salvage rules the menu resolves against are loaded along with the
 * server's data.
 */
package talvevio.salvageinventory;

import com.mojang.logging.LogUtils;

import talvevio.salvageinventory.config.ClientConfig;
import talvevio.salvageinventory.network.ModNetwork;
import talvevio.salvageinventory.registry.ModItems;
import talvevio.salvageinventory.registry.ModMenus;
import talvevio.salvageinventory.salvage.SalvageRuleManager;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(SalvageInventoryMod.MOD_ID)
public class SalvageInventoryMod {
    public static final String MOD_ID = "salvageinventory";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SalvageInventoryMod() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, "salvageinventory-client.toml");

        ModItems.register(modBus);
        ModMenus.register(modBus);
        ModNetwork.register();
    }

    @Mod.EventBusSubscriber(modid = MOD_ID)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onAddReloadListeners(AddReloadListenerEvent event) {
            event.addListener(SalvageRuleManager.INSTANCE);
        }
    }
}
