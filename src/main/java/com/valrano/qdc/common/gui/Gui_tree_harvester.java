/*
 * Lets the player pick one item from a fixed set of seven, filtered to those Qdc_Api reports as
 * discovered, and passes the pick to the tree harvester block entity through updateSeed. The
 * constructor takes the block entity from ValraNo.lastMachineOpened, pre-selects its current
 * logItem, and builds the parallel availableItems and itemCharge lists. Each background pass
 * recomputes the centred origin and draws the panel with a status line, the row of item slots with
 * the selected one highlighted, and a speed bar filled to blockEntity.speed. Clicks in the slot
 * row update selectionIndex and curItem and are passed on to super.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_harvester;
import com.valrano.qdc.common._3_containers.container_tree_harvester;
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

public class Gui_tree_harvester extends AbstractContainerScreen<container_tree_harvester> {
    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/placer_bg.png");
    private ResourceLocation BG_Bars = new ResourceLocation("valrano", "textures/guis/gui_bars.png");
    private int relX;
    private int relY = 0;

    /**
     * availableItems and itemCharge are filled together in generateItemList, so index i in one
     * matches index i in the other; selectionIndex indexes availableItems, and -1 means nothing is
     * selected.
     */
    public ArrayList<Item> allItems = new ArrayList<>();
    public ArrayList<Item> availableItems = new ArrayList<>();
    public ArrayList<ParticleCollection> itemCharge = new ArrayList<>();
    public int selectionIndex = -1;
    public Item curItem = null;
    /**
     * Slots step by seedItemSize.x (25), but the frames drawn are 20 wide, which leaves a 5-wide
     * gap between frames.
     */
    private Point seedItemSize = new Point(25, 20);
    private int seedItemGap = 10;
    private Point speedArea = new Point();

    tile_entity_tree_harvester blockEntity = null;

    public Gui_tree_harvester(container_tree_harvester screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);

        // The instanceof guard leaves blockEntity null for any other machine. curItem must be set
        // before generateItemList runs so that the matching slot gets pre-selected.
        if(ValraNo.lastMachineOpened instanceof tile_entity_tree_harvester){
            blockEntity = (tile_entity_tree_harvester) ValraNo.lastMachineOpened;
            if(blockEntity.logItem != null) {
                curItem = blockEntity.logItem.m_41720_();
            }
        }

        generateItemList();
    }

    public void generateItemList() {
        this.allItems.add(Items.f_41837_);
        this.allItems.add(Items.f_41838_);
        this.allItems.add(Items.f_41839_);
        this.allItems.add(Items.f_41840_);
        this.allItems.add(Items.f_41841_);
        this.allItems.add(Items.f_41842_);
        this.allItems.add(Items.f_271090_);

        // counter advances only for discovered items, so selectionIndex is a position in
        // availableItems, not allItems; e.g. if only the 2nd and 5th items are discovered and
        // curItem is the 5th, selectionIndex becomes 1.
        int counter = 0;
        for (Item i : this.allItems) {
            if (Qdc_Api.isItemDiscovered(i)) {
                this.availableItems.add(i);
                this.itemCharge.add(Qdc_Api.getItemParticles(i));
                if (i == curItem) {
                    this.selectionIndex = counter;
                }

                ++counter;
            }
        }

    }

    public boolean m_6375_(double x, double y, int button) {
        // The row band runs from relY+14 to relY+34, exclusive, matching the 20-high frames drawn
        // at relY+14.
        if (y > this.relY + 14 && y < this.relY + 34) {
            for(int i = 0; i < this.availableItems.size(); ++i) {
                // Each slot is seedItemSize.x (25) wide starting 10 in from relX; for slot 2 a hit
                // is x between relX+60 and relX+85. The offset of 10 is seedItemGap, as in
                // drawItems, so the two stay together.
                if (x > this.relX + i * this.seedItemSize.x + this.seedItemGap && x < this.relX + i * this.seedItemSize.x + this.seedItemSize.x + this.seedItemGap) {
                    this.selectionIndex = i;
                    this.curItem = this.availableItems.get(i);
                    // Reads ValraNo.lastMachineOpened again at click time rather than using the
                    // cached blockEntity; only null is checked before updateSeed.
                    tile_entity_tree_harvester te = (tile_entity_tree_harvester) ValraNo.lastMachineOpened;
                    if(te != null){
                        te.updateSeed(this.curItem);
                    }
                    else{
                        GlobalFuncs.msg("te null");
                    }
                }
            }
        }

        // Reached for every click, inside or outside the row, so the inherited click handling
        // still runs.
        return super.m_6375_(x, y, button);
    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Recomputed on every pass, and speedArea is rebuilt from it right after; e.g. relX 112
        // and relY 40 put speedArea at (235, 50).
        relX = (this.f_96543_ - this.getXSize()) / 2;
        relY = (this.f_96544_ - this.getYSize()) / 2;
        this.speedArea = new Point(relX + 123, relY + 10);

        drawInventory(graphics);
        drawItems(graphics);
        drawSpeedBar(graphics);
    }

    public void drawSpeedBar(GuiGraphics graphics){
        this.drawSpeedBarFrame(graphics,16, 39);
        // Draws one icon per speed point, stepping 11 from offset 17. Speed 3 puts icons at
        // speedArea.x + 17, + 28 and + 39, all at y offset 41, two below the frame drawn at
        // offsets 16, 39.
        for(int i = 0; i < blockEntity.speed; i++){
            this.drawActiveSpeedBarIcon(graphics, i * 11 + 17, 41);
        }
    }

    private void drawSpeedBarFrame(GuiGraphics graphics, int x, int y){
        RenderSystem.setShaderTexture(0, this.BG_Bars);
        graphics.m_280163_(this.BG_Bars, this.speedArea.x + x, this.speedArea.y + y, 0.0F, 0.0F, 71, 16, 500, 500);
        // The label sits 18 left of and 9 above the frame's position.
        writeString(graphics, "Speed:", this.speedArea.x + x - 18, this.speedArea.y + y - 9);
    }

    private void drawActiveSpeedBarIcon(GuiGraphics graphics, int x, int y){
        RenderSystem.setShaderTexture(0, this.BG_Bars);
        graphics.m_280163_(this.BG_Bars, this.speedArea.x + x, this.speedArea.y + y, 0.0F, 18.0F, 12, 12, 500, 500);
    }

    private void drawItems(GuiGraphics graphics) {
        for (int i = 0; i < this.availableItems.size(); ++i) {
            // Frame x is i*25+10, so slot 2 starts at relX+60. The item inside each frame is drawn
            // 3 right and 2 down from it.
            if (this.selectionIndex == i) {
                this.drawActiveItemFrame(graphics, i * this.seedItemSize.x + this.seedItemGap, 14);
            } else {
                this.drawNormalItemFrame(graphics, i * this.seedItemSize.x + this.seedItemGap, 14);
            }

            graphics.m_280203_(new ItemStack(this.availableItems.get(i)), this.relX + i * this.seedItemSize.x + this.seedItemGap + 3, this.relY + 16);
        }

    }

    private void drawInventory(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, this.BG);
        graphics.m_280163_(this.BG, this.relX, this.relY, 0.0F, 0.0F, 215, 170, 215, 255);
        // With no discovered items, only the red warning shows. Otherwise the status line appears
        // only once curItem is set.
        if (this.availableItems.size() > 0) {
            writeString(graphics,"Select Log:", this.relX + 3, this.relY + 4);
            if(curItem != null) {
                writeString(graphics, new ItemStack(this.curItem).m_41611_().getString(), this.relX + 3, this.relY + 37);
            }
            if (this.curItem != null) {
                // Checks run in this order and only the first match is shown: no power, no chest,
                // no charges, full chest, then working or idle with tickPerc.
                if(!blockEntity.powered){
                    writeString(graphics,"No redstone signal!!", this.relX + 3, this.relY + 60, Color.red.getRGB());
                }
                else if(!blockEntity.hasChest){
                    writeString(graphics, "Chest not found!!", this.relX + 3, this.relY + 60, Color.red.getRGB());
                }
                else if(!blockEntity.hasCharges){
                    writeString(graphics, "No Particles!!!!", this.relX + 3, this.relY + 60, Color.red.getRGB());
                }
                else if(blockEntity.isFull){
                    writeString(graphics, "Chest is full!!", this.relX + 3, this.relY + 60, Color.red.getRGB());
                }
                else if(blockEntity.isWorking){
                    writeString(graphics, "Working... " + blockEntity.tickPerc + "%", this.relX + 3, this.relY + 60, Color.green.getRGB());
                }
                else{
                    writeString(graphics, "Idle... " + blockEntity.tickPerc + "%", this.relX + 3, this.relY + 60, Color.red.getRGB());
                }
            }
        } else {
            writeStringRed(graphics,"No logs discovered!!", this.relX + 3, this.relY + 4);
        }

    }


    private void drawNormalItemFrame(GuiGraphics graphics, int x, int y) {
        RenderSystem.setShaderTexture(0, this.BG);
        // Normal and active frames make the same call on BG and differ only in the third argument,
        // 0 here versus 23 for the active frame.
        graphics.m_280163_(this.BG, this.relX + x, this.relY + y, 0.0F, 203.0F, 20, 20, 215, 255);
    }

    private void drawActiveItemFrame(GuiGraphics graphics, int x, int y) {
        RenderSystem.setShaderTexture(0, this.BG);
        graphics.m_280163_(this.BG, this.relX + x, this.relY + y, 23.0F, 203.0F, 20, 20, 215, 255);
    }

    /**
     * Calls the empty m_280273_, then super, then m_280072_ with the mouse position.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    /**
     * The empty bodies of this method and m_280273_ replace the inherited ones, so the superclass
     * versions do not run.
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
     * this overload takes any packed RGB, such as Color.green.getRGB() for the working status.
     */
    private void writeString(GuiGraphics graphics, String string, int x, int y, int color){
        graphics.m_280056_(this.f_96547_, string, x, y, color, false);
    }
}
