// Stand-in for Minecraft's Button; it is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public final Component message;
    private final OnPress onPress;
    public int f_93620_;
    public int f_93621_;
    public int f_93618_;
    public int f_93619_;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    public void m_5691_() {
        onPress.m_93750_(this);
    }

    /**
     * Records only the message and bounds; Minecraft's Button draws its sprite and label, and
     * draws nothing when hidden.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawn.add(new GuiGraphics.Drawn(message, f_93620_, f_93621_, f_93618_, f_93619_));
    }

    @FunctionalInterface
    public interface OnPress {
        void m_93750_(Button button);
    }
}
