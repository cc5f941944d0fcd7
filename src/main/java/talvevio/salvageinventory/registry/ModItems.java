package talvevio.salvageinventory.registry;

import talvevio.salvageinventory.SalvageInventoryMod;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, SalvageInventoryMod.MOD_ID);

    /**
     * A plain item with no use of its own. SalvageLegendaryTab draws it as the tab's icon.
     */
    public static final RegistryObject<Item> SALVAGE_ICON =
            ITEMS.register("salvage_icon",
                    () -> new Item(new Item.Properties()));

    /**
     * Needs the mod event bus during mod construction. Otherwise SALVAGE_ICON never gets a value.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
