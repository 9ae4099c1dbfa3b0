/*
 * Draws the particle accelerator controller's status panel. On the first background pass it takes
 * the block entity from ValraNo.lastMachineOpened and caches it in the field, so later passes read
 * the same object. Each pass draws a short panel and one black status line chosen from that block
 * entity's flags.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator_controller;
import com.valrano.qdc.common._3_containers.container_gen_particle_accellerator_controller;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_gen_particle_accellerator_controller extends AbstractContainerScreen<container_gen_particle_accellerator_controller> {
	
	private ResourceLocation BG = new ResourceLocation("valrano","textures/guis/particle_accellerator_controller_bg.png");
	private int relX;
	private int relY = 0;
	
	tile_entity_gen_particle_accellerator_controller blockEntity = null;
	
	public Gui_gen_particle_accellerator_controller(container_gen_particle_accellerator_controller screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
		
	}
	
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		
		// Centers the panel using half the leftover space in each direction, by integer division.
		relX = (this.f_96543_ - getXSize()) / 2;
		relY = (this.f_96544_ - this.getYSize()) / 2;
		
		drawInventory(guiGraphics);
		
	}
	
	private void drawInventory(GuiGraphics guiGraphics) {
		
		// The lookup is lazy, on the first draw rather than in the constructor. The cast assumes
		// the last opened machine is this controller.
		if(blockEntity == null) {
			blockEntity = (tile_entity_gen_particle_accellerator_controller)ValraNo.lastMachineOpened;
		}
		
		RenderSystem.setShaderTexture(0, BG);
		
		// Only the top 75 rows of the texture are drawn, so this panel is shorter than the 170-row
		// panels of the other screens here.
		guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 75, 215, 255);
		
		// Only the first unmet condition is shown, checked in order: frame, then the particle
		// minimum, then charging progress. If all are met, the active message is shown.
		if(!blockEntity.frameReady) {
			writeString(guiGraphics,"Frame Incomplete!", relX + 7, relY + 5, Color.black.getRGB());
		}
		else if(!blockEntity.canBeCharged) {
			writeString(guiGraphics,"Minimum Nature particles required: 10K", relX + 7, relY + 5, Color.black.getRGB());
		}
		else if(!blockEntity.finishedCharging) {
			// Shows the current energy against the shared maximum held in ValraNo.
			writeString(guiGraphics,"Charging: " + blockEntity.energy + " / " + ValraNo.particle_accellerator_max_energy, relX + 7, relY + 5, Color.black.getRGB());
		}
		else {
			writeString(guiGraphics,"Particle Accellerator Active!", relX + 7, relY + 5, Color.black.getRGB());
		}
		
	}
	
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		
		// The empty m_280273_ draws nothing before the superclass pass.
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
	 * Each helper uses the screen's font and passes false as the last flag. Only the colour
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
