/*
 * Draws a centered panel with a black title for the item energizer container. Slots and tooltips
 * come from the superclass render pass and the tooltip call.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_planter;
import com.valrano.qdc.common._3_containers.container_gen_item_energizer;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_gen_item_energizer extends AbstractContainerScreen<container_gen_item_energizer> {
	
	private ResourceLocation BG = new ResourceLocation("valrano","textures/guis/block_breaker_bg.png");
	private int relX;
	private int relY = 0;
	
	tile_entity_crop_planter blockEntity = null;
	
	public Gui_gen_item_energizer(container_gen_item_energizer screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
		
	}
	
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		
		// Centers the panel from the leftover screen space, halved with integer division.
		relX = (this.f_96543_ - getXSize()) / 2;
		relY = (this.f_96544_ - this.getYSize()) / 2;
		
		drawInventory(guiGraphics);
		
	}
	
	/**
	 * Draws the 215x170 top-left region of a 215x255 texture, then the title 7 pixels in from the
	 * panel corner.
	 */
	private void drawInventory(GuiGraphics guiGraphics) {
		
		RenderSystem.setShaderTexture(0, BG);
		
		guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);
		
		writeString(guiGraphics,"Item Energizer:", relX + 7, relY + 7, Color.black.getRGB());
		
	}
	
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		
		// m_280273_ has an empty body, so the superclass pass and then the tooltip call do all the
		// visible work besides the background.
		this.m_280273_(guiGraphics);
		
		//Calls extended method and finally the background layer above
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		
		//Render tooltips
		this.m_280072_(guiGraphics, mouseX, mouseY);
		
	}
	
	/**
	 * Left empty, so the superclass's work for this hook is skipped.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		
	}
	
	public void m_280273_(GuiGraphics guiGraphics) {
		
	}
	
	/**
	 * Each helper draws with the screen's font and passes false as the last flag. Only the colour
	 * differs: black, red, or the colour given.
	 */
	private void writeString(GuiGraphics guiGraphics, String text, int x, int y) {
		
		guiGraphics.m_280056_(this.f_96547_, text, x, y, Color.black.getRGB(), false);
		
	}
	
	private void writeStringRed(GuiGraphics guiGraphics, String text, int x, int y) {
		
		guiGraphics.m_280056_(this.f_96547_, text, x, y, Color.red.getRGB(), false);
		
	}
	
	private void writeString(GuiGraphics guiGraphics, String text, int x, int y, int color) {
		
		guiGraphics.m_280056_(this.f_96547_, text, x, y, color, false);
		
	}
	
}
