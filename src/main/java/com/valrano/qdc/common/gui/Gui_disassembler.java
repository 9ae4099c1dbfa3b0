/*
 * Shows the auto disassembler's title, status line and speed bar, with no interactive controls.
 * The constructor binds blockEntity from ValraNo.lastMachineOpened. Each frame, m_7286_ recentres
 * the panel, recomputes the speed bar anchor, and then draws the background, status and bar in
 * that order. The item frame helpers and item lists mirror the crop planter screen but are not
 * used by the drawing path here.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_disassembler;
import com.valrano.qdc.common._3_containers.container_disassembler;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class Gui_disassembler extends AbstractContainerScreen<container_disassembler> {

    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/placer_bg.png");
    private ResourceLocation BG_Bars = new ResourceLocation("valrano", "textures/guis/gui_bars.png");

    private int relX;
    private int relY = 0;

    public ArrayList<Item> allItems = new ArrayList<>();
    public ArrayList<Item> availableItems = new ArrayList<>();
    public ArrayList<ParticleCollection> itemCharge = new ArrayList<>();

    public int selectionIndex = -1;
    public Item curItem = null;

    private Point seedItemSize = new Point(25, 20);
    private int seedItemGap = 10;

    private Point speedArea = new Point();

    /**
     * Left null unless the last opened machine is a disassembler. drawInventory and drawSpeedBar
     * read its fields directly, so it must be set before the first frame.
     */
    tile_entity_disassembler blockEntity = null;

    public Gui_disassembler(container_disassembler screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);

        if (ValraNo.lastMachineOpened instanceof tile_entity_disassembler) {
            blockEntity = (tile_entity_disassembler) ValraNo.lastMachineOpened;
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        this.relX = (this.f_96543_ - getXSize()) / 2;
        this.relY = (this.f_96544_ - getYSize()) / 2;
        // The anchor is recomputed after relX/relY so the bar follows the panel when it is
        // recentred.
        speedArea = new Point(relX + 123, relY + 10);

        drawInventory(guiGraphics);
        drawSpeedBar(guiGraphics);
    }

    public void drawSpeedBar(GuiGraphics guiGraphics) {
        drawSpeedBarFrame(guiGraphics, 16, 39);
        // One icon per speed unit at 11-pixel steps from offset 17. Speed 2 draws at 17 and 28
        // relative to speedArea.x.
        for (int i = 0; i < blockEntity.speed; i++) {
            drawActiveSpeedBarIcon(guiGraphics, (11 * i) + 17, 41);
        }
    }

    private void drawSpeedBarFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG_Bars);

        guiGraphics.m_280163_(BG_Bars, speedArea.x + x, speedArea.y + y, 0, 0, 71, 16, 500, 500);
        writeString(guiGraphics, "Speed:", speedArea.x + x - 18, speedArea.y + y - 9);
    }

    private void drawActiveSpeedBarIcon(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG_Bars);
        guiGraphics.m_280163_(BG_Bars, speedArea.x + x, speedArea.y + y, 0, 18, 12, 12, 500, 500);
    }

    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);

        guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);

        // The title is always drawn, in red through writeStringRed.
        writeStringRed(guiGraphics, "Auto Disassembler", relX + 3, relY + 4);

        // The first failed condition wins, checked in this order: redstone, then chest, then
        // particles. Only when all three hold does the line show Working or Idle with tickPerc.
        if (!blockEntity.powered) {
            writeString(guiGraphics, "No redstone signal!!", relX + 3, relY + 60, Color.red.getRGB());
        } else if(!blockEntity.hasChest) {
            writeString(guiGraphics, "Chest not found!!", relX + 3, relY + 60, Color.red.getRGB());
        } else if (!blockEntity.hasCharges) {
            writeString(guiGraphics, "No Particles!!!!", relX + 3,  relY + 60, Color.red.getRGB());
        } else if (blockEntity.isWorking) {
            writeString(guiGraphics, "Working... " + blockEntity.tickPerc + "%", relX + 3, relY + 60, Color.green.getRGB());
        } else {
            writeString(guiGraphics, "Idle... " + blockEntity.tickPerc + "%", relX + 3, relY + 60, Color.red.getRGB());
        }
    }

    private void drawNormalItemFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.m_280163_(BG, relX + x, relY + y, 0, 203, 20, 20, 215, 255);
    }

    private void drawActiveItemFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.m_280163_(BG, relX + x, relY + y, 23, 203, 20, 20, 215, 255);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is empty here, so only the base draw and m_280072_ add anything around the
        // panel.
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
