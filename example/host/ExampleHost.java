// An example that plays the host (not in the mod's jar): Forge loading the mod, the game reloading a
// datapack, a player pressing keys and buttons. The mod does all of its own work.
package host;

import talvevio.salvageinventory.SalvageInventoryMod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Drives the mod the way a running game would. loadGame registers items and posts the mod-bus
 * events, reload feeds a datapack to the reload listeners, press clicks key mappings and runs one
 * client tick, and render returns what a screen asked to draw. The test class reuses these methods
 * and both public fields.
 */
public final class ExampleHost {
    /**
     * One player object serves as both the server player and the client player, because loadGame
     * installs it as Minecraft's player. So a screen that closes acts on this player's open menu.
     */
    public static final ServerPlayer PLAYER = new ServerPlayer();
    /**
     * Posted on the mod bus in loadGame, so it keeps every mapping the mod adds, and press
     * searches it later.
     */
    public static final RegisterKeyMappingsEvent KEY_MAPPINGS = new RegisterKeyMappingsEvent();

    /**
     * Each tier name becomes its own fragment item in loadGame, as weaponrarity:<tier>_fragment.
     */
    private static final String[] RARITIES = {"common", "uncommon", "rare", "epic", "legendary", "mythic", "divine", "unique", "ascendant"};

    // Arguments: a datapack folder, then the stacks to salvage as namespace:item*count
    public static void main(String[] args) throws Exception {
        // reload and press depend on what this call installs: the Forge-bus subscribers, the
        // reload listener hook and the key mappings.
        loadGame();
        reload(Path.of(args[0]));
        // Clicks each mapping bound to R, then runs one tick so the mod's tick handler consumes
        // the click and asks for the menu.
        press(GLFW.GLFW_KEY_R);

        // This is null when the key opened nothing, and then the getClass call on the next line
        // throws a NullPointerException.
        Screen screen = Minecraft.m_91087_().f_91080_;
        System.out.println("The open key opened " + screen.getClass().getSimpleName() + "; one render drew:");
        render(screen).forEach(drawn -> System.out.println("  " + drawn));

        // Argument i fills menu slot i - 1. For example, "minecraft:iron_ingot*8" given as the
        // second argument puts 8 ingots into slot 0, the first grid slot.
        for (int i = 1; i < args.length; i++) {
            // Splits on a literal asterisk; an argument without one leaves a single part, and
            // reading itemAndCount[1] then throws.
            String[] itemAndCount = args[i].split("\\*");
            // An id written without a colon is read in the minecraft namespace, as
            // ResourceLocation.m_135820_ parses it.
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemAndCount[0]));
            PLAYER.f_36096_.f_38839_.get(i - 1).m_5852_(new ItemStack(item, Integer.parseInt(itemAndCount[1])));
        }
        // The Delete button
        screen.f_169369_.get(0).m_5691_();

        Inventory inventory = PLAYER.m_150109_();
        System.out.println("The player's inventory now holds:");
        // Prints only the non-empty slots, each with its slot index.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) System.out.println("  slot " + i + ": " + inventory.m_8020_(i));
        }
        System.out.println("Dropped: " + inventory.dropped);
        // Closing goes through AbstractContainerScreen, which closes the player's menu before
        // clearing the screen, so stacks left in the grid are handed back.
        screen.m_7379_();
    }

    // The game's items, as if Weapon Rarity were loaded too, then the mod, loaded as Forge would
    public static void loadGame() throws Exception {
        // The sword has a stack size of 1, so each weapon stack is a single item; every other item
        // stacks to 64.
        registerItem("minecraft:iron_sword", 1);
        for (String name : List.of("minecraft:iron_ingot", "minecraft:iron_nugget", "minecraft:oak_log", "minecraft:stick", "weaponrarity:fusion_fragment")) {
            registerItem(name, 64);
        }
        for (String rarity : RARITIES) {
            registerItem("weaponrarity:" + rarity + "_fragment", 64);
        }
        // Marks the mod and both compat targets as loaded, so the isLoaded("legendarytabs") check
        // in ClientSetup passes.
        ModList.get().loaded.addAll(List.of(SalvageInventoryMod.MOD_ID, "legendarytabs", "weaponrarity"));
        // Set before the mod is built, because screen closing and button clicks read the player
        // from here.
        Minecraft.m_91087_().f_91074_ = PLAYER;

        // Built before any event is posted, as Forge does, so whatever it hooks onto the mod bus
        // sees the events below.
        new SalvageInventoryMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // As Forge's scan of the mod's jar, on the client
        Path classes = Path.of(SalvageInventoryMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes.resolve("talvevio"))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                // The path relative to the classes root, with separators turned into dots. For
                // example, talvevio/salvageinventory/client/ClientSetup$ForgeEvents.class becomes
                // talvevio.salvageinventory.client.ClientSetup$ForgeEvents.class, so nested
                // subscriber classes are found too.
                String name = classes.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Only client subscribers are registered: ClientSetup names the mod bus, and its
                // ForgeEvents names no bus, so it goes to MinecraftForge.EVENT_BUS.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        // Posted in Forge's order: registries first, then key mappings, then client setup.
        modBus.post(new RegisterEvent());
        modBus.post(KEY_MAPPINGS);
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        // Runs the tasks the mod queued with enqueueWork, in order; this is when the salvage
        // screen and the Legendary Tabs compat get registered.
        clientSetup.work.forEach(Runnable::run);
    }

    // The server's data: item tags first, then each listener
    public static void reload(Path datapack) {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        ResourceManager resourceManager = new ResourceManager(datapack);
        ItemTags.bind(resourceManager);
        // Each call hands the listeners a new pack; the test shows that a second reload drops the
        // earlier pack's rules.
        event.listeners.forEach(listener -> listener.reload(resourceManager));
    }

    // The player presses a key, then the client runs one tick
    public static void press(int key) {
        // Every mapping bound to that key gets one click; a key with no mapping clicks nothing,
        // and the ticks then send nothing.
        KEY_MAPPINGS.mappings.stream().filter(mapping -> mapping.key == key).forEach(KeyMapping::click);
        // Both phases are posted, since the mod's tick handler acts only on END.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static List<GuiGraphics.Drawn> render(Screen screen) {
        GuiGraphics guiGraphics = new GuiGraphics();
        // Draws at mouse position 0,0 with a partial tick of 0; the list keeps the draws in call
        // order.
        screen.m_88315_(guiGraphics, 0, 0, 0);
        return guiGraphics.drawn;
    }

    private static void registerItem(String name, int maxStackSize) {
        // Registered under the parsed id; an id with a character the parse rejects gives a null
        // location.
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_(name), new Item(new Item.Properties().m_41487_(maxStackSize)));
    }
}
