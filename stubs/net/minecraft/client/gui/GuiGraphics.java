// Stand-in for Minecraft's GuiGraphics; no renderer: it records what it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<Drawn> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Drawn(texture, x, y, width, height));
    }

    /**
     * Drops u, v and the texture size, keeping only position and size.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Drawn(texture, x, y, width, height));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add(new Drawn(stack, x, y, 16, 16));
    }

    public record Drawn(Object what, int x, int y, int width, int height) {
    }
}
