// Stand-in for Minecraft's ItemTags; bound from data/<namespace>/tags/items/<path>.json on each reload.
package net.minecraft.tags;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    private static final Map<ResourceLocation, Set<Item>> BOUND = new HashMap<>();
    private static final SimpleJsonResourceReloadListener LOADER = new SimpleJsonResourceReloadListener(new Gson(), "tags/items") {
        @Override
        protected void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager resourceManager, ProfilerFiller profiler) {
            BOUND.clear();
            objects.forEach((id, json) -> {
                Set<Item> items = new HashSet<>();
                // Each value must be a plain item id string: unlike Minecraft, a '#' reference to
                // another tag is not expanded, and an object entry throws.
                for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
                    items.add(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(value.getAsString())));
                }
                BOUND.put(id, items);
            });
        }
    };

    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(location);
    }

    public static Set<Item> contents(TagKey<Item> key) {
        return BOUND.getOrDefault(key.location(), Set.of());
    }

    public static void bind(ResourceManager resourceManager) {
        LOADER.reload(resourceManager);
    }
}
