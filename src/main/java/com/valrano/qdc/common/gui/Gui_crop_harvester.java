/*
 * Client screen for the crop harvester. It lists the discovered crop items as clickable slots,
 * writes the chosen item back to the machine, and shows the machine's status and speed. The
 * constructor takes the block entity from ValraNo.lastMachineOpened, reads its current seed, then
 * builds the item lists. m_7286_ sets relX, relY and speedArea on each pass, and m_6375_ hit-tests
 * against those same values, so clicks follow the last drawn layout.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_harvester;
import com.valrano.qdc.common._3_containers.container_crop_harvester;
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

public class Gui_crop_harvester extends AbstractContainerScreen<container_crop_harvester>
    {
        private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/placer_bg.png");
        private ResourceLocation BG_Bars = new ResourceLocation("valrano", "textures/guis/gui_bars.png");
        private int relX;
        private int relY = 0;

        /**
         * allItems holds every candidate; availableItems and itemCharge are filled together, so
         * index i in one matches index i in the other.
         */
        public ArrayList<Item> allItems = new ArrayList();
        public ArrayList<Item> availableItems = new ArrayList();
        public ArrayList<ParticleCollection> itemCharge = new ArrayList();
        /**
         * -1 means no slot is highlighted; it stays -1 when curItem is null or is not among the
         * discovered items.
         */
        public int selectionIndex= -1;
        public Item curItem =null;
        /**
         * Only x is read: each slot is 25 pixels wide, and the row starts seedItemGap pixels in
         * from relX.
         */
        private Point seedItemSize = new Point(25,20);
        private int seedItemGap=10;
        private Point speedArea = new Point();

        /**
         * Stays null unless the last opened machine was a crop harvester; drawSpeedBar and
         * drawInventory read its speed and status fields.
         */
        tile_entity_crop_harvester blockEntity = null;

	    public Gui_crop_harvester(container_crop_harvester screenContainer, Inventory inv, Component titleIn) {
	        super(screenContainer, inv, titleIn);

            if(ValraNo.lastMachineOpened instanceof tile_entity_crop_harvester) {
                blockEntity = (tile_entity_crop_harvester)ValraNo.lastMachineOpened;
    
                if(blockEntity.seedItem != null) {
                    curItem = blockEntity.seedItem.m_41720_();
                }
            }
            generateItemList();
	    }

        public void generateItemList() {
            allItems.add(Items.f_42405_);
            allItems.add(Items.f_42732_);
            allItems.add(Items.f_42619_);
            allItems.add(Items.f_42620_);
            allItems.add(Items.f_42028_);
            allItems.add(Items.f_42046_);

            // counter counts only discovered items, so selectionIndex is a position in
            // availableItems. If only the first and third candidates are discovered and curItem is
            // the third, selectionIndex becomes 1.
            int counter=0;
            for(Item i:allItems) {
                if(Qdc_Api.isItemDiscovered(i)) {
                    availableItems.add(i);
                    itemCharge.add(Qdc_Api.getItemParticles(i));
                    if(i==curItem) {
                        selectionIndex=counter;
                    }
                    counter++;
                }
            }
        }
        

        
        @Override
        public boolean m_6375_(double x, double y, int button) {
            // The row's band runs from 14 to 34 pixels below relY, both ends excluded. Slot i
            // covers relX + 25i + 10 to relX + 25i + 35, so with relX 100, slot 1 takes clicks
            // where 135 < x < 160.
            if(y>relY+14 && y< relY + 34) {
                for(int i =0;i<availableItems.size();i++) {
                    if(x > relX + (i * seedItemSize.x)+seedItemGap && x< relX + (i * seedItemSize.x) + seedItemSize.x+seedItemGap) {
                        selectionIndex=i;
                        curItem = availableItems.get(i);

                        // Reads ValraNo.lastMachineOpened again rather than blockEntity;
                        // updateSeed is called only when that entity is non-null.
                        tile_entity_crop_harvester te = (tile_entity_crop_harvester) ValraNo.lastMachineOpened;
                        if(te!=null) {
                            te.updateSeed(curItem);
                        } else {
                            GlobalFuncs.msg("te null");
                        }
                    }
                }
            }
            // Clicks always reach the superclass, whether or not a slot was hit.
            return super.m_6375_(x, y, button);
        }
	    
	    @Override
	    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
	        relX = (this.f_96543_ - this.getXSize()) / 2;
	        relY = (this.f_96544_ - this.getYSize()) / 2;
            // speedArea must be refreshed after relX and relY, since every speed-bar coordinate is
            // an offset from it.
            speedArea = new Point(relX+123, relY+10);
	
	        // The background goes first, then the item slots, then the speed bar, so the later
	        // layers draw over the background.
	        drawInventory(graphics);
            drawItems(graphics);

            drawSpeedBar(graphics);

	    }

        public void drawSpeedBar(GuiGraphics graphics) {
            drawSpeedBarFrame(graphics,16,39);
            // Draws one icon per point of speed, 11 pixels apart: speed 3 puts icons at offsets
            // 17, 28 and 39 from speedArea.x.
            for(int i = 0; i < blockEntity.speed;i++) {
                drawActiveSpeedBarIcon(graphics,17 + (i*11),41);
            }
        }
        private void drawSpeedBarFrame(GuiGraphics graphics, int x, int y) {
            RenderSystem.setShaderTexture(0, BG_Bars);
			graphics.m_280163_(BG_Bars, speedArea.x + x,speedArea.y + y, 0, 0, 71, 16, 500, 500);
            // The label sits 18 pixels left of and 9 pixels above the frame.
            writeString(graphics, "Speed:", speedArea.x + x -18, speedArea.y + y - 9);
        }

        private void drawActiveSpeedBarIcon(GuiGraphics graphics, int x, int y) {
            RenderSystem.setShaderTexture(0, BG_Bars);
            graphics.m_280163_(BG_Bars, speedArea.x + x,speedArea.y + y, 0, 18, 12, 12, 500, 500);
        }

        private void drawItems(GuiGraphics graphics) {
            for(int i=0;i<availableItems.size();i++) {
                if(selectionIndex == i) {
                    // The frame x uses seedItemGap (10), as the click test does, so hits line up
                    // with the drawn frames.
                    drawActiveItemFrame(graphics,(i*seedItemSize.x)+seedItemGap,14);
                } else {
                    drawNormalItemFrame(graphics,(i*seedItemSize.x)+seedItemGap,14);
                }
                // The item icon sits 3 pixels right of and 2 pixels below its frame's corner; the
                // frame is at relY + 14 and the icon at relY + 16.
                graphics.m_280203_(new ItemStack(availableItems.get(i)), relX + (i*seedItemSize.x) + seedItemGap+3, relY+16);
            }
        }
            private void drawInventory(GuiGraphics graphics) {
			RenderSystem.setShaderTexture(0, BG);
			graphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);
            // With no discovered items, only the red notice is written; otherwise the header, the
            // selected item's name and a status line follow.
            if(availableItems.size() > 0) {
                writeString(graphics, "Select Crops:", relX + 3, relY + 4);
                if(curItem != null) {
                    writeString(graphics, new ItemStack(curItem).m_41611_().getString(), relX + 3, relY + 37);
                }
                if(curItem!=null) {
                    // Only the first failing check is shown, in this order; an unpowered harvester
                    // with no chest shows just "No redstone signal!!".
                    if(!blockEntity.powered) {
                        writeString(graphics,"No redstone signal!!",relX + 3, relY + 60, Color.red.getRGB());
                    } else if(!blockEntity.hasChest) {
                        writeString(graphics,"Chest not found!!",relX + 3,relY + 60, Color.red.getRGB());
                    } else if(!blockEntity.hasCharges) {
                        writeString(graphics,"No Particles!!!!",relX + 3,relY + 60, Color.red.getRGB());
                    } else if(blockEntity.isFull){
                        writeString(graphics,"Chest is full!!",relX + 3, relY + 60, Color.red.getRGB());
                    } else if(blockEntity.isWorking) {
                        // tickPerc is shown as stored on the block entity, with a percent sign
                        // appended.
                        writeString(graphics,"Working... " + blockEntity.tickPerc + "%",relX + 3, relY + 60, Color.green.getRGB());
                    } else {
                        writeString(graphics,"Idle... " + blockEntity.tickPerc + "%",relX + 3, relY + 60, Color.red.getRGB());
                    }
                }
            } else {
                writeStringRed(graphics, "No crops discovered!!",relX + 3, relY + 4);
            }

		}

        private void drawNormalItemFrame(GuiGraphics graphics, int x, int y) {
            RenderSystem.setShaderTexture(0, BG);
			// The normal and active frames differ only in their source x in BG, 0 against 23; both
			// are taken from row 203.
			graphics.m_280163_(BG, relX + x,relY + y, 0, 203, 20, 20, 215, 255);
        }

        private void drawActiveItemFrame(GuiGraphics graphics, int x, int y) {
            RenderSystem.setShaderTexture(0, BG);
			graphics.m_280163_(BG, relX + x,relY + y, 23, 203, 20, 20, 215, 255);
        }

        /**
         * Runs m_280273_, which is empty here, then the superclass method, then m_280072_.
         */
        @Override
	    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	        this.m_280273_(graphics);
	        super.m_88315_(graphics, mouseX, mouseY, partialTick);
	        this.m_280072_(graphics, mouseX, mouseY);
	    }

		/**
		 * Overridden with an empty body, so this step draws nothing on this screen.
		 */
		@Override
		protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}
	    
	    public void m_280273_(GuiGraphics graphics) {}

        private void writeString(GuiGraphics graphics, String text, int x, int y)
        {
            graphics.m_280056_(f_96547_,text, x, y, Color.black.getRGB(), false);
        }

        private void writeStringRed(GuiGraphics graphics, String text, int x, int y)
        {
            graphics.m_280056_(f_96547_,text, x, y, Color.red.getRGB(), false);
        }
        
        private void writeString(GuiGraphics graphics, String text, int x, int y, int color)
        {
            
            graphics.m_280056_(f_96547_,text, x, y, color, false);
        }
	    
    }
