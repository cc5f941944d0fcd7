// Stand-in for Minecraft's ResourceManager; the files of one datapack folder.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Path data;

    public ResourceManager(Path datapack) {
        this.data = datapack.resolve("data");
    }

    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        // If the datapack has no data folder, the walk fails and an UncheckedIOException is
        // thrown; Minecraft's resource manager gives an empty map instead.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() < 2) continue;
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(),
                        relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/'));
                if (id.m_135815_().startsWith(path + "/") && filter.test(id)) found.put(id, new Resource(file));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
