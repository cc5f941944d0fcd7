// Stand-in for Minecraft's SimpleJsonResourceReloadListener.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager resourceManager, ProfilerFiller profiler);

    // The host calls this on each reload. A file that is not valid JSON is left out.
    public void reload(ResourceManager resourceManager) {
        Map<ResourceLocation, JsonElement> objects = new HashMap<>();
        resourceManager.m_214159_(directory, id -> id.m_135815_().endsWith(".json")).forEach((id, resource) -> {
            String path = id.m_135815_();
            try (Reader reader = resource.m_215508_()) {
                objects.put(new ResourceLocation(id.namespace(), path.substring(directory.length() + 1, path.length() - 5)),
                        gson.fromJson(reader, JsonElement.class));
            } catch (IOException | JsonParseException ignored) {
            }
        });
        // Reading and applying both happen here, at once, on the calling thread; Minecraft
        // prepares on a background executor, applies afterwards, and logs each file that fails to
        // parse.
        m_5787_(objects, resourceManager, new ProfilerFiller() {});
    }
}
