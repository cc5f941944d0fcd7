/*
 * Client screen for SalvageInventoryMenu. It draws the mod's background texture at the screen
 * origin, adds one button, and wraps the superclass render pass between two extra calls. The
 * button does no salvaging itself. It sends button id 0 with the menu's container id, and the
 * menu's m_6366_ handles that id by running processSalvage.
 */
package talvevio.salvageinventory.client;

import com.mojang.blaze3d.systems.RenderSystem;

import talvevio.salvageinventory.SalvageInventoryMod;
import talvevio.salvageinventory.menu.SalvageInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SalvageInventoryScreen extends AbstractContainerScreen<SalvageInventoryMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(SalvageInventoryMod.MOD_ID, "textures/gui/salvage_inventory.png");

    public SalvageInventoryScreen(SalvageInventoryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 176;
        this.f_97731_ = 82;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The button is placed 68 right and 74 down from the screen origin and is 44 by 16 in
        // size.
        int deleteX = this.f_97735_ + 68;
        int deleteY = this.f_97736_ + 74;

        // Button id 0 asks the server-side menu to salvage the contents
        this.m_142416_(Button.m_253074_(Component.m_237115_("button.salvageinventory.delete"), button -> {
                    // Both fields are null-checked so that a click sends nothing, rather than
                    // throwing, when either is unset.
                    if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
                        this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, 0);
                    }
                })
                .m_252987_(deleteX, deleteY, 44, 16)
                .m_253136_());
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderTexture(0, TEXTURE);
        // The copied texture region has the f_97726_ by f_97727_ size set in the constructor, 176
        // by 176.
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
