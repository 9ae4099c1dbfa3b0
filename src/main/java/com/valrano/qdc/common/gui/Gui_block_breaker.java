/*
 * Client screen for the block breaker container. Each m_7286_ pass recomputes the panel's corner
 * offset, then draws the background texture and a black "Block Breaker" title. m_88315_ runs the
 * empty m_280273_, then the superclass method, then m_280072_. The text helpers pass their strings
 * to m_280056_ with the screen's f_96547_.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.common._3_containers.container_block_breaker;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

    public class Gui_block_breaker extends AbstractContainerScreen<container_block_breaker>
    {
        private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/block_breaker_bg.png");
        private int relX;
        private int relY = 0;
	    public Gui_block_breaker(container_block_breaker screenContainer, Inventory inv, Component titleIn) {
	        super(screenContainer, inv, titleIn);
	    }
	    
	    /**
	     * The superclass call sits between the two hooks, so m_280072_ always runs after the
	     * superclass pass.
	     */
	    @Override
	    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	        this.m_280273_(graphics);
	        super.m_88315_(graphics, mouseX, mouseY, partialTick);
	        this.m_280072_(graphics, mouseX, mouseY);
	    }
	    
	    @Override
	    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
	        // relX and relY are half the leftover space; for example, f_96543_ 400 and getXSize()
	        // 176 give relX 112. drawInventory reads them, so they must be set first.
	        relX = (this.f_96543_ - this.getXSize()) / 2;
	        relY = (this.f_96544_ - this.getYSize()) / 2;
	
	        drawInventory(graphics);
	    }

		private void drawInventory(GuiGraphics graphics) {
			RenderSystem.setShaderTexture(0, BG);
			graphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);
			// The title sits 7 pixels in from the panel's top-left corner, so it moves with relX
			// and relY.
			writeString(graphics, "Block Breaker" , relX + 7, relY + 7, Color.black.getRGB());
		}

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
