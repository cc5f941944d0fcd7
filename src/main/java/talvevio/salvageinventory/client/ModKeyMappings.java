/*
 * Holds the one key mapping for the salvage inventory, bound to R by default under the mod's own
 * key category. The class cannot be instantiated.
 */
package talvevio.salvageinventory.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {
    public static final KeyMapping OPEN_SALVAGE_INVENTORY = new KeyMapping(
            "key.salvageinventory.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            "key.categories.salvageinventory"
    );

    private ModKeyMappings() {
    }
}
