/*
 * Draws the potion machine's panel and handles its one Apply button, whose click calls applyPotion
 * on the block entity. The panel has a background, a title and a red cost line derived from
 * ValraNo.potion_machine_charge. The m_7856_ override calls super first, then computes the centred
 * origin relX/relY once and places the button from that origin. The background pass fills
 * blockEntity from ValraNo.lastMachineOpened on its first run and draws every element relative to
 * relX/relY.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_potion_machine;
import com.valrano.qdc.common._3_containers.container_potion_machine;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the potion machine; the block entity is taken from ValraNo.lastMachineOpened on
 * the first background draw, not passed through the constructor.
 */
public class Gui_potion_machine extends AbstractContainerScreen<container_potion_machine> {
    /**
     * Same texture path as the repairer screen's background.
     */
    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/block_breaker_bg.png");
    private int relX;
    private int relY = 0;
    Button btnApply;

    /**
     * Stays null until the first m_7286_ call fills it; the Apply handler reads it at click time,
     * not when the button is built.
     */
    tile_entity_potion_machine blockEntity = null;

    public Gui_potion_machine(container_potion_machine screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void m_7856_(){
        super.m_7856_();
        // Centres the panel, e.g. f_96543_ 400 and getXSize() 176 give relX (400-176)/2 = 112.
        // This runs only here, after super, and not again in m_7286_, so every later draw uses the
        // values from this call.
        relX = (this.f_96543_ - this.getXSize()) / 2;
        relY = (this.f_96544_ - this.getYSize()) / 2;

        // The button bounds relX+3, relY+50, 50, 20 depend on relX/relY, so those must be computed
        // before this call.
        btnApply = this.m_142416_(Button
                .m_253074_(Component.m_237115_("Apply"), (button) -> {
                    blockEntity.applyPotion();
                })
                .m_252987_(relX + 3, relY + 50, 50, 20).m_253136_());
    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Cast once and then cached, so later draws keep this reference even if
        // ValraNo.lastMachineOpened changes; the field must hold a tile_entity_potion_machine for
        // the cast to succeed.
        if(blockEntity == null){
            blockEntity = (tile_entity_potion_machine) ValraNo.lastMachineOpened;
        }

        drawInventory(graphics);

    }


    private void drawInventory(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, this.BG);
        graphics.m_280163_(this.BG, this.relX, this.relY, 0.0F, 0.0F, 215, 170, 215, 255);


        writeString(graphics, "Potion Machine", this.relX + 7, this.relY + 7, Color.black.getRGB());

        // Float division shows the charge in thousands, e.g. 2500 becomes "2.5k / 30 minutes" and
        // 30000 becomes "30.0k / 30 minutes".
        writeString(graphics, "Cost: " + (ValraNo.potion_machine_charge / 1000f) + "k / 30 minutes", this.relX + 7, this.relY + 20, Color.RED.getRGB());

    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Runs m_280273_, which is empty in this class, before super, then m_280072_ with the
        // mouse position afterwards.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    /**
     * An empty body replaces the inherited one, so the superclass's version of this method does
     * not run; the same holds for m_280273_ below.
     */
    protected void m_280003_(GuiGraphics drawContext, int x, int y){
    }

    public void m_280273_(GuiGraphics graphics){
    }

    private void writeString(GuiGraphics graphics, String string, int x, int y){
        graphics.m_280056_(this.f_96547_, string, x, y, Color.black.getRGB(), false);
    }

    private void writeStringRed(GuiGraphics graphics, String string, int x, int y){
        graphics.m_280056_(this.f_96547_, string, x, y, Color.red.getRGB(), false);
    }

    /**
     * The four-argument writeString always draws black and writeStringRed always draws red, while
     * this overload takes any packed RGB such as Color.black.getRGB().
     */
    private void writeString(GuiGraphics graphics, String string, int x, int y, int color){
        graphics.m_280056_(this.f_96547_, string, x, y, color, false);
    }
}
