/*
 * Registers both Legendary Tabs tabs: the one that opens salvage and the one that returns to the
 * inventory.
 */
package talvevio.salvageinventory.compat.legendarytabs;

import sfiomn.legendarytabs.api.tabs_menu.TabsMenu;

public class LegendaryTabsCompat {
    public static void register() {
        TabsMenu.register(new SalvageLegendaryTab());
        TabsMenu.register(new SalvageInventoryReturnTab());
    }
}
