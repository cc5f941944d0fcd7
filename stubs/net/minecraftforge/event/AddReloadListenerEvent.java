// Stand-in for Forge's AddReloadListenerEvent.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

public class AddReloadListenerEvent {
    public final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();

    /**
     * Forge accepts any PreparableReloadListener here.
     */
    public void addListener(SimpleJsonResourceReloadListener listener) {
        listeners.add(listener);
    }
}
