/*
 * Drives the quantum enchanting table: two buttons that ask the machine to roll enchantments or
 * apply them, plus a preview list and a cost line. m_7856_ fixes relX/relY and creates the
 * buttons. The first call to m_7286_ binds te from ValraNo.lastMachineOpened, and te is used from
 * then on by the buttons and every draw method. Each frame, the enchant button's f_93624_ flag is
 * recomputed from the machine's state before the text is drawn.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_enchanter;
import com.valrano.qdc.common._3_containers.container_enchanter;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_enchanter extends AbstractContainerScreen<container_enchanter> {

    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/enchanter_bg.png");

    private int numOfLibrary = -1;

    private int relX;
    private int relY = 0;

    /**
     * Null until the first m_7286_ call; the button handlers call into it, so they depend on that
     * draw having happened.
     */
    private tile_entity_enchanter te = null;

    private Button btnRandom;
    private Button btnEnchant;

    public Gui_enchanter(container_enchanter screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void m_7856_() {
        // relX/relY are computed here, not per frame, so the buttons and all text use the offsets
        // from the most recent call.
        super.m_7856_();

        relX = (this.f_96543_ - getXSize()) / 2;
        relY = (this.f_96544_ - getYSize()) / 2;

        // Both buttons are 50 by 20 and stacked 20 pixels apart at the panel's left edge.
        btnRandom = this.m_142416_(Button.m_253074_((Component.m_237115_("enchanter_random")), (b) -> {
            te.generateEnchantments();
        }).m_252987_(relX + 3, relY + 30, 50, 20).m_253136_());

        btnEnchant = this.m_142416_(Button.m_253074_((Component.m_237115_("enchanter_enchant")), (b) -> {
            te.enchantItem();
        }).m_252987_(relX + 3, relY + 50, 50, 20).m_253136_());
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        if (te == null) {
            setTileEntity();
        }

        // f_93624_ is true only while the machine reports both an enchantable item and rolled
        // enchantments, and false otherwise.
        if (te.hasEnchantableItem() && te.hasEnchantments()) {
            btnEnchant.f_93624_ = true;
        } else {
            btnEnchant.f_93624_ = false;
        }

        // The background goes first so that the preview and cost text draw over it.
        drawInventory(guiGraphics);
        displayEnchantments(guiGraphics);
        displayCost(guiGraphics);
    }

    private void setTileEntity() {
        te = (tile_entity_enchanter) ValraNo.lastMachineOpened;
    }

    private void displayEnchantments(GuiGraphics guiGraphics) {
        writeString(guiGraphics, "Preview", relX + 157, relY + 4, Color.white.getRGB());

        // Levels and names are read by the same index, so enchantmentName needs at least as many
        // entries as enchantmentLevel. Each row is 10 pixels lower: the third entry lands at
        // relY+40.
        for (int i = 0; i < te.enchantmentLevel.size(); i++) {
            writeString(guiGraphics, te.enchantmentLevel.get(i) + " " + te.enchantmentName.get(i), relX + 157, relY + 20 + (i * 10), Color.red.getRGB());
        }
    }

    private void displayCost(GuiGraphics guiGraphics) {
        // te.cost is printed unchanged with a K suffix; a cost of 5 shows "Cost: 5K".
        writeString(guiGraphics, "Cost: " + te.cost + "K", relX + 68, relY + 58, Color.red.getRGB());
    }

    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);

        guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);

        writeString(guiGraphics, "Quantum Enchanting Table", relX + 7, relY + 4, Color.black.getRGB());
        // Shows te.numOfQuantumLibrary; the local numOfLibrary field is not read here.
        writeString(guiGraphics, "Num Of Libraries: " + te.numOfQuantumLibrary, relX + 7, relY + 18, Color.black.getRGB());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }

    @Override
    public void m_280273_(GuiGraphics guiGraphics) {
    }

    private void writeString(GuiGraphics guiGraphics, String text, int x, int y) {
        guiGraphics.m_280056_(f_96547_, text, x, y, Color.black.getRGB(), false);
    }

    private void writeStringRed(GuiGraphics guiGraphics, String text, int x, int y) {
        guiGraphics.m_280056_(f_96547_, text, x, y, Color.red.getRGB(), false);
    }

    private void writeString(GuiGraphics guiGraphics, String text, int x, int y, int color) {
        guiGraphics.m_280056_(f_96547_, text, x, y, color, false);
    }

}
