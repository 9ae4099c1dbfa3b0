/*
 * Draws the tree planter's screen and turns clicks on its sapling row into a seed choice for the
 * machine. At construction the screen reads the machine and its current sapling. It then filters a
 * fixed list of seven items down to those Qdc_Api reports as discovered, keeping availableItems,
 * itemCharge and selectionIndex in step. Each background draw first recomputes relX and relY,
 * which both the drawing code and the click test use as the panel origin, so a click is tested
 * against the last drawn layout. A click inside a slot updates selectionIndex and curItem here and
 * passes the item to the machine through updateSeed.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_planter;
import com.valrano.qdc.common._3_containers.container_tree_planter;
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

/**
 * Screen for the tree planter: shows discovered saplings as a row of 25-pixel slots, the planter's
 * status line and a speed bar. The machine is taken from ValraNo.lastMachineOpened, not from
 * the container.
 */
public class Gui_tree_planter extends AbstractContainerScreen<container_tree_planter> {
    /**
     * Panel texture, read as a 215 by 255 sheet: the 215 by 170 background comes from its top-left
     * corner and the two slot frames from row 203.
     */
    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/placer_bg.png");
    /**
     * Sheet of bar parts, read as 500 by 500: the 71 by 16 speed frame sits at the origin and the
     * 12 by 12 filled icon at v 18.
     */
    private ResourceLocation BG_Bars = new ResourceLocation("valrano", "textures/guis/gui_bars.png");
    /**
     * Panel origin, set on each background draw; until the first draw both are 0, so a click
     * before then is tested against the top-left corner of the screen.
     */
    private int relX;
    private int relY = 0;
    /**
     * Every candidate item in fixed order; availableItems is its discovered subset, kept in the
     * same order.
     */
    public ArrayList<Item> allItems = new ArrayList<>();
    public ArrayList<Item> availableItems = new ArrayList<>();
    /**
     * Holds Qdc_Api.getItemParticles for the entry of availableItems at the same index.
     */
    public ArrayList<ParticleCollection> itemCharge = new ArrayList<>();
    /**
     * Index into availableItems, not allItems, of the highlighted slot; -1 means no slot is
     * highlighted, as when the machine's sapling is not among the discovered items.
     */
    public int selectionIndex = -1;
    public Item curItem = null;
    /**
     * Only x is read below, as the 25-pixel step between slots; the row height of 20 is written as
     * the literals 14 and 34 in the click test.
     */
    private Point seedItemSize = new Point(25, 20);
    /**
     * Left margin of slot 0 from relX, so slot i starts at relX + i*25 + 10.
     */
    private int seedItemGap = 10;
    private Point speedArea = new Point();
    /**
     * Stays null unless the last opened machine was a tree planter; the speed bar and status line
     * read it without a check, so they need it set.
     */
    tile_entity_tree_planter blockEntity = null;
    public Gui_tree_planter(container_tree_planter screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        // curItem must be read before generateItemList runs, because that method compares each
        // discovered item with it to find selectionIndex.
        if (ValraNo.lastMachineOpened instanceof tile_entity_tree_planter) {
            blockEntity = (tile_entity_tree_planter) ValraNo.lastMachineOpened;
            if (blockEntity.sapplingItem!=null) {
                curItem = blockEntity.sapplingItem.m_41720_();
            }
        }
        generateItemList();
    }

    /**
     * Appends to the lists without clearing them, so a second call would add every item again.
     * counter counts only discovered items, which makes it an index into availableItems: if only
     * the first, third and sixth candidates are discovered and the sixth is curItem,
     * selectionIndex becomes 2.
     */
    public void generateItemList() {
        allItems.add(Items.f_42799_);
        allItems.add(Items.f_42800_);
        allItems.add(Items.f_42801_);
        allItems.add(Items.f_41826_);
        allItems.add(Items.f_41827_);
        allItems.add(Items.f_41828_);
        allItems.add(Items.f_271375_);
        int counter = 0;
        for (Item i : allItems) {
            if (Qdc_Api.isItemDiscovered(i)) {
                availableItems.add(i);
                itemCharge.add(Qdc_Api.getItemParticles(i));
                if (i == curItem) {
                    selectionIndex = counter;
                }
                counter++;
            }
        }
    }

    /**
     * Takes a pointer position and button. A press strictly between relY+14 and relY+34 selects
     * slot i when x is strictly between relX+i*25+10 and relX+i*25+35; for i = 1 that is relX+35
     * to relX+60. The band is the full 25-pixel stride, wider than the 20-pixel frame, and x
     * exactly on a boundary such as relX+35 selects nothing. The base handler runs in every case.
     */
    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (y>relY+14 && y<relY+34) {
            for (int i = 0; i < availableItems.size(); i++) {
                if (x>relX+(i*seedItemSize.x)+seedItemGap && x<relX+(i*seedItemSize.x)+seedItemSize.x+seedItemGap) {
                    selectionIndex = i;
                    curItem = availableItems.get(i);
                    // Reads lastMachineOpened again rather than blockEntity, so it must still be a
                    // tree planter or null for this cast to succeed.
                    tile_entity_tree_planter te = (((tile_entity_tree_planter) ValraNo.lastMachineOpened));
                    if (te != null) {
                        te.updateSeed(curItem);
                    }
                    else {
                        GlobalFuncs.msg("te null");
                    }
                }
            }
        }
        return super.m_6375_(x, y, button);
    }

    /**
     * Centres a getXSize by getYSize panel within f_96543_ and f_96544_, then draws back to front:
     * panel and text, slots and items, speed bar. relX and relY must be set before the draw calls,
     * since every one of them offsets from them.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        relX = (this.f_96543_ - this.getXSize()) / 2;
        relY = (this.f_96544_ - this.getYSize()) / 2;
        speedArea = new Point(relX+123, relY+10);
        this.drawInventory(guiGraphics);
        this.drawItems(guiGraphics);
        this.drawSpeedBar(guiGraphics);
    }

    /**
     * Draws the frame at speedArea+(16,39), which is relX+139, relY+49, then one 12-pixel icon per
     * speed step at an 11-pixel stride, so neighbouring icons overlap by one pixel; speed 3 puts
     * icons at relX+140, relX+151 and relX+162, all at relY+51.
     */
    public void drawSpeedBar(GuiGraphics guiGraphics) {
        drawSpeedBarFrame(guiGraphics, 16, 39);
        for (int i = 0; i < blockEntity.speed; i++) {
            drawActiveSpeedBarIcon(guiGraphics, 17+i*11, 41);
        }
    }

    private void drawSpeedBarFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG_Bars);
        guiGraphics.m_280163_(BG_Bars, speedArea.x+x, speedArea.y+y, 0.0F, 0.0F, 71, 16, 500, 500);
        // The label sits 18 pixels left of and 9 above the frame, which is relX+121, relY+40 for
        // the offsets drawSpeedBar passes.
        writeString(guiGraphics, "Speed:", speedArea.x+x-18, speedArea.y+y-9);
    }

    private void drawActiveSpeedBarIcon(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG_Bars);
        guiGraphics.m_280163_(BG_Bars, speedArea.x+x, speedArea.y+y, 0.0F, 18.0F, 12, 12, 500, 500);
    }

    /**
     * Frames receive offsets to which the frame methods add relX and relY, while item icons get
     * absolute coordinates: 3 pixels right of the frame's left edge and 2 below its top at
     * relY+14.
     */
    private void drawItems(GuiGraphics guiGraphics) {
        for (int i = 0; i < availableItems.size(); i++) {
            if (selectionIndex == i) {
                // The frame is passed relative to relX and relY. Its x uses seedItemGap, as
                // click testing does, so the two stay together.
                drawActiveItemFrame(guiGraphics, i*seedItemSize.x+seedItemGap, 14);
            }
            else {
                drawNormalItemFrame(guiGraphics, i*seedItemSize.x+seedItemGap, 14);
            }
            guiGraphics.m_280203_(new ItemStack(availableItems.get(i)), relX +(i*seedItemSize.x)+seedItemGap+3, relY +16);
        }
    }

    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);
        // Copies the 215 by 170 panel from the top of the sheet.
        guiGraphics.m_280163_(BG, relX, relY, 0.0F, 0.0F, 215, 170, 215, 255);
        if (availableItems.size()>0) {
            writeString(guiGraphics, "Select Sappling:", relX+3, relY+4);
            if (curItem!=null) {
               // The selected sapling's name goes at relY+37, just below the slot row that ends at
               // relY+34.
               writeString(guiGraphics, new ItemStack(curItem).m_41611_().getString(), relX + 3, relY + 37);
            }
            if (curItem!=null) {
                // Only one status message is shown, at relY+60, checked in this order: no power
                // first, then no charges, then working or idle with tickPerc.
                if (!blockEntity.powered) {
                    writeString(guiGraphics, "No redstone signal!!", relX + 3, relY + 60, Color.red.getRGB());
                }
                else if (!blockEntity.hasCharges) {
                    writeString(guiGraphics, "No Particles!!!!", relX + 3, relY + 60, Color.red.getRGB());
                }
                else {
                    if (blockEntity.isWorking) {
                        writeString(guiGraphics, "Working... " + blockEntity.tickPerc + "%", relX + 3, relY + 60, Color.green.getRGB());
                    }
                    else {
                        writeString(guiGraphics, "Idle... " + blockEntity.tickPerc + "%", relX + 3, relY + 60, Color.red.getRGB());
                    }
                }
            }
            else {
                // Reached when saplings are discovered but none is selected, and it runs on every
                // background draw.
                GlobalFuncs.msg("is null>>>>>>>>>>>>>>>>>>>");
            }
        }
        else {
            // With no discovered saplings, this replaces the heading and the name and status lines
            // are skipped.
            writeStringRed(guiGraphics, "No Sapplings discovered!!", relX + 3, relY + 4);
        }
    }

    //<editor-fold desc="Draw Items" defaultstate="collapsed">
    private void drawNormalItemFrame(GuiGraphics guiGraphics, int x, int y) {
        // The normal frame is the 20 by 20 tile at u 0, v 203.
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.m_280163_(BG, relX+x, relY+y, 0.0F, 203.0F, 20, 20, 215, 255);
    }
    private void drawActiveItemFrame(GuiGraphics guiGraphics, int x, int y) {
        // The highlighted frame is the 20 by 20 tile at u 23, v 203, beside the normal one.
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.m_280163_(BG, relX+x, relY+y, 23.0F, 203.0F, 20, 20, 215, 255);
    }
    //</editor-fold>

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is overridden with an empty body below, so this call draws nothing; m_280072_
        // runs after super, so whatever it draws lands over the rest.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Empty override: the base class's version never runs for this screen, so all text here comes
     * from the writeString helpers.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {}
    public void m_280273_(GuiGraphics guiGraphics) {}

    /**
     * The three helpers differ only in colour: black, red, or the caller's RGB value, each passed
     * with false to m_280056_ using f_96547_.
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
