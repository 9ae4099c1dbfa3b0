/*
 * Draws the item repairer's panel: a background, a title and, when the block entity reports a
 * positive maxDamage, the remaining durability from its maxDamage and curDamage fields. Each
 * background pass recomputes the centred origin relX/relY and fills blockEntity from
 * ValraNo.lastMachineOpened the first time. Because the fields are read on every draw, the
 * durability line reflects whatever they hold at that moment.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_repairer;
import com.valrano.qdc.common._3_containers.container_repairer;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_repairer extends AbstractContainerScreen<container_repairer> {
    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/block_breaker_bg.png");
    private int relX;
    private int relY = 0;

    tile_entity_repairer blockEntity = null;

    public Gui_repairer(container_repairer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Recomputed on every pass, so the panel stays centred if f_96543_ or f_96544_ change;
        // e.g. 400 and 176 give relX 112.
        relX = (this.f_96543_ - this.getXSize()) / 2;
        relY = (this.f_96544_ - this.getYSize()) / 2;

        // Cached after the first pass. drawInventory reads blockEntity fields directly, so this
        // assignment must come before it.
        if(blockEntity == null){
            blockEntity = (tile_entity_repairer) ValraNo.lastMachineOpened;
        }

        drawInventory(graphics);

    }


    private void drawInventory(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, this.BG);
        graphics.m_280163_(this.BG, this.relX, this.relY, 0.0F, 0.0F, 215, 170, 215, 255);


        writeString(graphics, "Item Repairer", this.relX + 7, this.relY + 7, Color.black.getRGB());
        // A maxDamage of zero or less means nothing to show, so the durability line is skipped.
        if(blockEntity.maxDamage > 0){
            // Remaining durability is max minus damage, e.g. maxDamage 250 and curDamage 40 shows
            // "210/250".
            writeString(graphics, (blockEntity.maxDamage - blockEntity.curDamage) + "/" + blockEntity.maxDamage, this.relX + 7, this.relY + 20, Color.black.getRGB());
        }
    }

    /**
     * Calls the empty m_280273_ first, then super, then m_280072_ with the mouse position.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    /**
     * An empty override, so the inherited body of this method does not run; the same holds for
     * m_280273_.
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
     * The black and red helpers differ only in their fixed colour; this overload takes any packed
     * RGB value.
     */
    private void writeString(GuiGraphics graphics, String string, int x, int y, int color){
        graphics.m_280056_(this.f_96547_, string, x, y, color, false);
    }
}
