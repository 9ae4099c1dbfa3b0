/*
 * Shows the fisher machine's screen. It lists the discovered fish as clickable frames and shows
 * the chosen fish's name, a status line and a speed bar. The block entity is read from
 * ValraNo.lastMachineOpened at construction, and its seed item picks the first highlight. Each
 * background pass recomputes relX and relY, and the click handler reuses them, so hit tests follow
 * where the frames were last drawn. A click on a frame stores the choice here and passes it on
 * through updateSeed.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_fisher;
import com.valrano.qdc.common._3_containers.container_fisher;
import com.qdc_mod.qdc.API.Qdc_Api;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Gui_fisher extends AbstractContainerScreen<container_fisher> {
	
	/**
	 * BG supplies the window and the item frames, and BG_Bars supplies the speed bar frame and its
	 * segment icons.
	 */
	private ResourceLocation BG = new ResourceLocation("valrano","textures/guis/placer_bg.png");
	private ResourceLocation BG_Bars = new ResourceLocation("valrano","textures/guis/gui_bars.png");
	private int relX;
	private int relY = 0;
	
	/**
	 * availableItems and itemCharge grow together, one entry each per discovered item, so index i
	 * in one matches index i in the other.
	 */
	public ArrayList<Item> allItems = new ArrayList<Item>();
	public ArrayList<Item> availableItems = new ArrayList<Item>();
	public ArrayList<ParticleCollection> itemCharge = new ArrayList<ParticleCollection>();
	/**
	 * Index into availableItems of the highlighted frame. It stays -1 when no seed is set or the
	 * stored seed is not among the discovered items.
	 */
	public int selectionIndex = -1;
	public Item curItem = null;
	
	/**
	 * Slots advance 25 pixels across, the row hit test uses the 20-pixel height, and seedItemGap
	 * shifts the whole row 10 pixels right.
	 */
	private Point seedItemSize = new Point(25,20);
	private int seedItemGap = 10;
	
	private Point speedArea = new Point();
	
	tile_entity_fisher blockEntity = null;
	
	public Gui_fisher(container_fisher screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
		
		// Only a fisher block entity is accepted. Otherwise blockEntity and curItem both stay
		// null.
		if(ValraNo.lastMachineOpened instanceof tile_entity_fisher) {
			
			blockEntity = (tile_entity_fisher)ValraNo.lastMachineOpened;
			
			if(blockEntity.seedItem != null) {
				curItem = blockEntity.seedItem.m_41720_();
			}
			
		}
		
		// Runs after curItem is set so the loop can match the stored seed and set selectionIndex.
		generateItemList();
		
	}
	
	public void generateItemList() {
		
		//Add available fish to list & check unlock status
		allItems.add(Items.f_42526_);
		allItems.add(Items.f_42527_);
		allItems.add(Items.f_42529_);
		allItems.add(Items.f_42528_);
		
		// counter counts only discovered items, so selectionIndex indexes availableItems rather
		// than allItems. For example, if the first item is undiscovered and the second is the
		// seed, selectionIndex becomes 0.
		int counter = 0;
		
		for(Item i : allItems) {
			if(Qdc_Api.isItemDiscovered(i)) {
				availableItems.add(i);
				itemCharge.add(Qdc_Api.getItemParticles(i));
				if(i == curItem) {
					selectionIndex = counter;
				}
				counter++;
			}
		}		
		
	}
	
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		
		// With seedItemSize.y at 20 the row spans relY+14 to relY+34, which matches frames drawn
		// at y 14 with height 20.
		if(mouseY > relY + seedItemSize.y - 6 &&
				mouseY < relY + seedItemSize.y + 14) {
			
			for(int i=0;i<availableItems.size();i++) {
				
				// Slot i spans relX+25i+10 to relX+25i+35, so slot 1 covers 35 to 60.
				if(mouseX > relX + i * seedItemSize.x + seedItemGap &&
						mouseX < relX + i * seedItemSize.x + seedItemSize.x + seedItemGap) {
					
					selectionIndex = i;
					curItem = availableItems.get(i);
					
					tile_entity_fisher te = (tile_entity_fisher)ValraNo.lastMachineOpened;
					
					if(te != null) {
						te.updateSeed(curItem);
					}
					else {
						GlobalFuncs.msg("te null");
					}
					
				}
				
			}
			
		}
		
		// Always reached, so ordinary slot clicks still go to the superclass.
		return super.m_6375_(mouseX, mouseY, button);
	}
	
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		
		// Centers the panel using half the leftover space by integer division. For example, 400
		// and a size of 215 give 92.
		relX = (this.f_96543_ - getXSize()) / 2;
		relY = (this.f_96544_ - this.getYSize()) / 2;
		
		// speedArea anchors the bar at (relX+123, relY+10), and drawSpeedBar adds its offsets on
		// top.
		speedArea = new Point(relX + 123, relY + 10);
		
		// The background goes first so the frames, sprites and bar are drawn over it.
		drawInventory(guiGraphics);
		drawItems(guiGraphics);
		drawSpeedBar(guiGraphics);
		
	}
	
	public void drawSpeedBar(GuiGraphics guiGraphics) {
		
		// The frame lands at (relX+139, relY+49), and its label sits 18 left and 9 up at
		// (relX+121, relY+40).
		drawSpeedBarFrame(guiGraphics,16,39);
		
		// Draws one icon per speed level, 11 pixels apart and starting one pixel inside the frame.
		// A speed of 0 leaves the frame empty.
		for(int i=0;i<blockEntity.speed;i++) {
			
			drawActiveSpeedBarIcon(guiGraphics,i*11+17,41);
			
		}
		
	}
	
	private void drawSpeedBarFrame(GuiGraphics guiGraphics, int x, int y) {
		
		RenderSystem.setShaderTexture(0, BG_Bars);
		
		// Copies the 71x16 top-left region, with the texture size given as 500x500.
		guiGraphics.m_280163_(BG_Bars, speedArea.x+x, speedArea.y+y, 0, 0, 71, 16, 500, 500);
		writeString(guiGraphics,"Speed:", speedArea.x+x-18, speedArea.y+y-9);
		
	}
	
	private void drawActiveSpeedBarIcon(GuiGraphics guiGraphics, int x, int y) {
		
		RenderSystem.setShaderTexture(0, BG_Bars);
		
		// The segment icon is the 12x12 region at v 18.
		guiGraphics.m_280163_(BG_Bars, speedArea.x+x, speedArea.y+y, 0, 18, 12, 12, 500, 500);
		
	}
	
	private void drawItems(GuiGraphics guiGraphics) {
		
		for(int i=0;i<availableItems.size();i++) {
			
			// Slot i's frame sits at (25i+10, 14) relative to the panel, and the sprite goes 3
			// right and 2 down inside it.
			if(selectionIndex == i) {
				drawActiveItemFrame(guiGraphics,i*seedItemSize.x+seedItemGap,14);
			}
			else {
				drawNormalItemFrame(guiGraphics,i*seedItemSize.x+seedItemGap,14);
			}
			
			//Draw item sprite			
			guiGraphics.m_280203_(new ItemStack(availableItems.get(i)), this.relX+i*seedItemSize.x+seedItemGap + 3,this.relY+16);
	
		}
		
	}
	
	private void drawInventory(GuiGraphics guiGraphics) {
		
		RenderSystem.setShaderTexture(0, BG);
		
		guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);
		
		// With no discovered fish only the red notice is drawn, and no block entity fields are
		// read.
		if(availableItems.size() > 0) {
			writeString(guiGraphics,"Select Fish:", relX + 3, relY + 4);
			
			if(curItem != null) {
				writeString(guiGraphics,new ItemStack(curItem).m_41611_().getString(),relX + 3,relY + 37);
			}
			
			if(curItem != null) {
				
				// Only the first failing check is shown, so a missing redstone signal hides every
				// later problem. Only the working state is green.
				if(!blockEntity.powered) {
					writeString(guiGraphics,"No redstone signal!!",relX + 3,relY + 60,Color.red.getRGB());
				}
				else if(!blockEntity.hasWater) {
					writeString(guiGraphics,"Not enough water!!",relX + 3,relY + 60,Color.red.getRGB());
				}
				else if(!blockEntity.hasChest) {
					writeString(guiGraphics,"Chest not found!!",relX + 3,relY + 60,Color.red.getRGB());
				}
				else if(!blockEntity.hasCharges) {
					writeString(guiGraphics,"No Particles!!!!",relX + 3,relY + 60,Color.red.getRGB());
				}
				else if(blockEntity.isFull) {
					writeString(guiGraphics,"Chest is full!!",relX + 3,relY + 60,Color.red.getRGB());
				}
				else if(blockEntity.isWorking) {
					writeString(guiGraphics,"Working... " + blockEntity.tickPerc + "%",relX + 3,relY + 60,Color.green.getRGB());
				}
				else {
					writeString(guiGraphics,"Idle... " + blockEntity.tickPerc + "%",relX + 3,relY + 60,Color.red.getRGB());
				}
				
			}
		}
		else {
			writeStringRed(guiGraphics,"No fish discovered!!",relX + 3,relY + 4);
		}
		
	}
	
	private void drawNormalItemFrame(GuiGraphics guiGraphics, int x, int y) {
		
		RenderSystem.setShaderTexture(0, BG);
		
		// The normal frame is the 20x20 region at (0,203), and the highlighted one at (23,203)
		// sits beside it.
		guiGraphics.m_280163_(BG, relX+x, relY+y, 0, 203, 20, 20, 215, 255);
		
	}
	
	private void drawActiveItemFrame(GuiGraphics guiGraphics, int x, int y) {
		
		RenderSystem.setShaderTexture(0, BG);
		
		guiGraphics.m_280163_(BG, relX+x, relY+y, 23, 203, 20, 20, 215, 255);
		
	}
	
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		
		// m_280273_ is empty, so nothing is drawn before the superclass pass.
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
	 * All three helpers draw with the screen's font and pass false as the last flag. They differ
	 * only in colour.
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
