/*
 * Declares the mod's menu types in a Forge DeferredRegister, which creates the real entries only
 * after register attaches it to an event bus.
 */
package talvevio.salvageinventory.registry;

import talvevio.salvageinventory.SalvageInventoryMod;
import talvevio.salvageinventory.menu.SalvageInventoryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, SalvageInventoryMod.MOD_ID);

    /**
     * IForgeMenuType.create makes a menu type whose factory also gets the extra buffer data sent
     * when the menu opens, and hands it to the SalvageInventoryMenu constructor; the
     * RegistryObject holds a value only once registration has run.
     */
    public static final RegistryObject<MenuType<SalvageInventoryMenu>> SALVAGE_MENU =
            MENUS.register("salvage_inventory",
                    () -> IForgeMenuType.create(SalvageInventoryMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
