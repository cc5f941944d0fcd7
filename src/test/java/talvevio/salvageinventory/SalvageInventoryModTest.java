/*
 * Tests the salvage mod through the example host: registration and client config, the key that
 * opens the menu, the screen layout, salvaging by datapack rules and by Weapon Rarity NBT,
 * shift-click moves, the Legendary Tabs and rule reloads. Loading happens once for the whole
 * class. Before each test, the shared player and client are put back to no screen, no menu, an
 * empty inventory, no drops and no sounds, and the test datapack is reloaded. Screens are opened
 * by a real key press, so every test goes through the tick handler, the packet and the menu the
 * mod uses in play.
 */
package talvevio.salvageinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import talvevio.salvageinventory.client.ModKeyMappings;
import talvevio.salvageinventory.client.SalvageInventoryScreen;
import talvevio.salvageinventory.config.ClientConfig;
import talvevio.salvageinventory.menu.SalvageInventoryMenu;
import talvevio.salvageinventory.registry.ModItems;
import talvevio.salvageinventory.registry.ModMenus;
import talvevio.salvageinventory.salvage.SalvageRuleManager;
import talvevio.salvageinventory.salvage.WeaponRaritySalvageHandler;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import sfiomn.legendarytabs.api.tabs_menu.TabBase;
import sfiomn.legendarytabs.api.tabs_menu.TabsMenu;

/**
 * Loads the mod once as the example host does, then drives each job as a player or a datapack would.
 */
class SalvageInventoryModTest {
    /**
     * The same object the host installed as the client player, so anything left on it carries over
     * between tests unless startEachJobAfresh resets it.
     */
    private static final ServerPlayer PLAYER = ExampleHost.PLAYER;

    /**
     * Loading adds to static registries and event buses that all tests share, so it runs once per
     * class.
     */
    @BeforeAll
    static void loadGame() throws Exception {
        ExampleHost.loadGame();
    }

    @BeforeEach
    void startEachJobAfresh() {
        Minecraft.m_91087_().m_91152_(null);
        // Closed before the inventory is cleared, because closing hands any grid stacks back to
        // the inventory.
        PLAYER.m_6915_();
        PLAYER.m_150109_().m_6211_();
        PLAYER.m_150109_().dropped.clear();
        PLAYER.m_9236_().played.clear();
        // Reloading the test pack undoes the other pack that the reload test loads.
        ExampleHost.reload(Path.of("src/test/resources/datapack"));
    }

    @Test
    void loadingRegistersTheItemMenuKeyAndClientConfig() {
        assertNotNull(ModItems.SALVAGE_ICON.get());
        assertSame(ModItems.SALVAGE_ICON.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("salvageinventory", "salvage_icon")));
        assertSame(ModMenus.SALVAGE_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("salvageinventory", "salvage_inventory")));
        assertTrue(ExampleHost.KEY_MAPPINGS.mappings.contains(ModKeyMappings.OPEN_SALVAGE_INVENTORY));
        // The first config the mod registered; it must be a client config.
        ModConfig config = ModLoadingContext.get().configs.get(0);
        assertEquals(ModConfig.Type.CLIENT, config.type());
        // The Legendary Tabs tab is on by default.
        assertTrue(config.spec().getValues().get("legendarytabs.enableLegendaryTab").get());
    }

    @Test
    void oneKeyPressOpensTheSalvageMenuAndScreen() {
        SalvageInventoryScreen screen = openWithKey();

        // The key press opened the mod's menu on the player, not only a client screen.
        assertInstanceOf(SalvageInventoryMenu.class, PLAYER.f_36096_);
        Button delete = screen.f_169369_.get(0);
        // Position and size are checked relative to the panel's corner, 68 right and 74 down, so
        // the check holds whatever window size the screen was laid out for.
        assertEquals(List.of(screen.f_97735_ + 68, screen.f_97736_ + 74, 44, 16), List.of(delete.f_93620_, delete.f_93621_, delete.f_93618_, delete.f_93619_));
        ResourceLocation texture = new ResourceLocation("salvageinventory", "textures/gui/salvage_inventory.png");
        // Drawn is a record, so contains compares texture, position and size by value: one 176 by
        // 176 draw at the panel's corner.
        assertTrue(ExampleHost.render(screen).contains(new GuiGraphics.Drawn(texture, screen.f_97735_, screen.f_97736_, 176, 176)));
    }

    @Test
    void deleteSalvagesTheGridByTheDatapackRules() {
        SalvageInventoryScreen screen = openWithKey();
        put(0, stack("minecraft:iron_ingot", 8));
        put(1, stack("minecraft:oak_log", 2));
        put(2, stack("minecraft:iron_nugget", 5));

        screen.f_169369_.get(0).m_5691_();
        // 8 ingots at 9 nuggets each, split at 64; 2 logs at 4 sticks each; the nuggets no rule covers
        // are deleted for nothing
        assertEquals(List.of("64 minecraft:iron_nugget", "8 minecraft:iron_nugget", "8 minecraft:stick"), contents(PLAYER.m_150109_()));
        // All 27 grid slots, menu slots 0 to 26, are empty, including the slot of nuggets that
        // gave nothing.
        assertTrue(PLAYER.f_36096_.f_38839_.subList(0, 27).stream().noneMatch(slot -> slot.m_6657_()));
        // One sound for the whole grid, not one per stack.
        assertEquals(List.of(SoundEvents.f_11914_), PLAYER.m_9236_().played);

        // The grid is empty now, so a second press changes nothing
        screen.f_169369_.get(0).m_5691_();
        // Still the same 3 stacks, so an empty grid gives nothing.
        assertEquals(3, contents(PLAYER.m_150109_()).size());
        assertEquals(1, PLAYER.m_9236_().played.size());
    }

    @Test
    void aRareTierThreeWeaponGivesTenFusionFragments() {
        SalvageInventoryScreen screen = openWithKey();
        put(0, weapon("rare", 3, true));

        screen.f_169369_.get(0).m_5691_();
        // Checked with contains, since the sword's own datapack rule may add outputs too.
        assertTrue(contents(PLAYER.m_150109_()).contains("10 weaponrarity:fusion_fragment"));
    }

    @Test
    void weaponRarityNbtOutsideItsRulesGivesNoFragments() {
        ItemStack rarityAsInt = weapon("rare", 3, true);
        // Overwrites R with an int, so R no longer holds a string.
        rarityAsInt.m_41784_().m_128405_("R", 2);
        // Each stack breaks one condition: an unknown rarity, tier 0, an uninitialized weapon, and
        // R stored as an int.
        for (ItemStack stack : List.of(weapon("shiny", 3, true), weapon("rare", 0, true), weapon("rare", 3, false), rarityAsInt)) {
            // Calls the handler directly, so only the Weapon Rarity logic is tested and not the
            // datapack rules.
            assertEquals(List.of(), WeaponRaritySalvageHandler.resolve(stack, PLAYER).outputs());
        }
    }

    @Test
    void shiftClickMovesStacksBetweenInventoryAndGridAndClosingGivesTheGridBack() {
        SalvageInventoryScreen screen = openWithKey();
        AbstractContainerMenu menu = PLAYER.f_36096_;
        PLAYER.m_150109_().m_6836_(0, stack("minecraft:oak_log", 10));

        // Menu slot 54 is hotbar slot 0; the grid fills from its start, the player's slots from their end
        menu.m_7648_(PLAYER, 54);
        // All 10 logs land in grid slot 0.
        assertEquals("10 minecraft:oak_log", menu.f_38839_.get(0).m_7993_().toString());
        menu.m_7648_(PLAYER, 0);
        assertEquals("10 minecraft:oak_log", PLAYER.m_150109_().m_8020_(8).toString());

        // Menu slot 62 is 54 + 8, hotbar slot 8, so the logs go back into grid slot 0 before the
        // screen closes.
        menu.m_7648_(PLAYER, 62);
        screen.m_7379_();
        assertNull(Minecraft.m_91087_().f_91080_);
        // Exactly one stack of 10 comes back, so closing neither loses nor duplicates items.
        assertEquals(List.of("10 minecraft:oak_log"), contents(PLAYER.m_150109_()));
    }

    @Test
    void theLegendaryTabsLeadToSalvageAndBack() {
        // With the config flag on, the inventory screen carries exactly one tab.
        List<TabBase> tabs = TabsMenu.tabsOn(new InventoryScreen(PLAYER));
        assertEquals(1, tabs.size());
        tabs.get(0).openTargetScreen(PLAYER);
        Screen salvageScreen = Minecraft.m_91087_().f_91080_;
        assertInstanceOf(SalvageInventoryScreen.class, salvageScreen);

        // A stack placed in the grid shows whether leaving by the tab hands it back.
        put(0, stack("minecraft:oak_log", 1));
        TabsMenu.tabsOn(salvageScreen).get(0).openTargetScreen(PLAYER);
        assertInstanceOf(InventoryScreen.class, Minecraft.m_91087_().f_91080_);
        // The server's salvage menu is closed as well, and hands its grid back
        assertNull(PLAYER.f_36096_);
        assertEquals(List.of("1 minecraft:oak_log"), contents(PLAYER.m_150109_()));

        // Restored in finally, because every test shares this config value and the later tests
        // expect the tab.
        ClientConfig.ENABLE_LEGENDARY_TAB.set(false);
        try {
            assertEquals(List.of(), TabsMenu.tabsOn(new InventoryScreen(PLAYER)));
        } finally {
            ClientConfig.ENABLE_LEGENDARY_TAB.set(true);
        }
    }

    @Test
    void aReloadReplacesTheRulesSkipsAMalformedFileAndAppliesEachRuleKey() {
        ExampleHost.reload(Path.of("src/test/resources/rules"));

        // The iron sword's rule was in the datapack loaded before; broken.json is read before rules.json,
        // whose null rule is skipped
        assertEquals(List.of(), resolve(stack("minecraft:iron_sword", 1)));
        // Chance 0 gives nothing and chance 5 gives all; "oak_log" without its namespace never matches,
        // and an unknown reward item or a count of 0 is skipped
        assertEquals(List.of("6 minecraft:iron_nugget"), resolve(stack("minecraft:stick", 3)));
        assertEquals(List.of("1 minecraft:iron_nugget"), resolve(stack("minecraft:oak_log", 1)));
        // The rule of priority 5 comes before the one of priority 0 written above it
        assertEquals(List.of("1 minecraft:oak_log", "1 minecraft:stick"), resolve(stack("minecraft:iron_ingot", 1)));
    }

    /**
     * Returns null when nothing opened; a screen of another type throws a ClassCastException.
     */
    private static SalvageInventoryScreen openWithKey() {
        ExampleHost.press(GLFW.GLFW_KEY_R);
        return (SalvageInventoryScreen) Minecraft.m_91087_().f_91080_;
    }

    /**
     * The id is parsed with minecraft as the default namespace.
     */
    private static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id)), count);
    }

    /**
     * Writes the three tags the Weapon Rarity handler reads: R as a string rarity, T as an int
     * tier, and WR_Initialized as a byte flag.
     */
    private static ItemStack weapon(String rarity, int tier, boolean initialized) {
        ItemStack weapon = stack("minecraft:iron_sword", 1);
        weapon.m_41784_().m_128359_("R", rarity);
        weapon.m_41784_().m_128405_("T", tier);
        weapon.m_41784_().m_128379_("WR_Initialized", initialized);
        return weapon;
    }

    /**
     * Writes straight into a slot of the open menu, so a menu must be open; with none, f_36096_ is
     * null and this throws.
     */
    private static void put(int slot, ItemStack stack) {
        PLAYER.f_36096_.f_38839_.get(slot).m_5852_(stack);
    }

    /**
     * Turns each output into "count namespace:path", the form these tests compare.
     */
    private static List<String> resolve(ItemStack stack) {
        return SalvageRuleManager.INSTANCE.resolve(stack, PLAYER).outputs().stream().map(ItemStack::toString).toList();
    }

    /**
     * Keeps only non-empty stacks, in slot order and without indexes, so tests check what is held,
     * not where.
     */
    private static List<String> contents(Inventory inventory) {
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) contents.add(inventory.m_8020_(i).toString());
        }
        return contents;
    }
}
