/*
 * Shows the mob cloner's panel: a title, the machine's current and maximum charge, and two fixed
 * item icons. The machine is bound lazily on the first background draw rather than in the
 * constructor. It is kept from then on, so the screen reflects whichever machine was last opened
 * at that moment.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_egg_machine;
import com.valrano.qdc.common._3_containers.container_egg_machine;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Gui_egg_machine extends AbstractContainerScreen<container_egg_machine> {

    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/item_merger_bg.png");

    private int relX;
    private int relY = 0;

    /**
     * Both stacks are built once and redrawn every frame instead of being allocated per frame.
     */
    private ItemStack egg = new ItemStack(Items.f_42521_, 1);
    private ItemStack mob = new ItemStack(Items.f_42626_, 1);

    tile_entity_egg_machine blockEntity = null;

    public Gui_egg_machine(container_egg_machine screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        this.relX = (this.f_96543_ - getXSize()) / 2;
        this.relY = (this.f_96544_ - getYSize()) / 2;

        drawInventory(guiGraphics);
    }

    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);

        // Bound once on first draw. The cast assumes ValraNo.lastMachineOpened is an egg machine
        // when this screen opens.
        if (blockEntity == null) {
            blockEntity = (tile_entity_egg_machine) ValraNo.lastMachineOpened;
        }

        guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);
        writeString(guiGraphics, "Mob Cloner", relX + 7, relY + 7, Color.black.getRGB());
        // Rendered as current over maximum; a charge of 40 out of 100 shows "40/100".
        writeString(guiGraphics, blockEntity.curCharge + "/" + blockEntity.maxCharge, relX + 7, relY + 20, Color.black.getRGB());

        guiGraphics.m_280203_(egg, relX + 60, relY + 22);
        // The icons are 79 pixels apart, both 22 pixels below the panel top.
        guiGraphics.m_280203_(mob, relX + 139, relY + 22);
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
