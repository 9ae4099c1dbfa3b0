/*
 * Lets the player pick which seed the crop planter uses and shows the machine's speed and status.
 * The constructor binds blockEntity from ValraNo.lastMachineOpened and copies its current seed
 * into curItem. It then filters a fixed candidate list through Qdc_Api.isItemDiscovered to build
 * availableItems. Each frame, m_7286_ recomputes relX, relY and speedArea before the draw helpers
 * run. m_6375_ maps a click to a slot using the same relX, relY and slot spacing, so the click
 * geometry and the drawing geometry must change together.
 */
package com.valrano.qdc.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_planter;
import com.valrano.qdc.common._3_containers.container_crop_planter;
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
 * Screen for choosing which seed the crop planter plants and showing its speed and status; the
 * machine is taken from ValraNo.lastMachineOpened, not from the container.
 */
public class Gui_crop_planter extends AbstractContainerScreen<container_crop_planter> {

    private ResourceLocation BG = new ResourceLocation("valrano", "textures/guis/placer_bg.png");
    private ResourceLocation BG_Bars = new ResourceLocation("valrano", "textures/guis/gui_bars.png");

    private int relX;
    private int relY = 0;

    /**
     * Candidate seeds in display order. They are appended only by generateItemList, which runs
     * once from the constructor; a second call would add duplicates to all three lists.
     */
    public ArrayList<Item> allItems = new ArrayList<>();
    /**
     * Parallel to itemCharge: index i in both lists refers to the same discovered item.
     */
    public ArrayList<Item> availableItems = new ArrayList<>();
    public ArrayList<ParticleCollection> itemCharge = new ArrayList<>();

    /**
     * Index into availableItems, not allItems; -1 means no slot is highlighted.
     */
    public int selectionIndex = -1;
    public Item curItem = null;

    /**
     * Only x is used, as the slot pitch. Slot i starts at relX + seedItemGap + 25*i, so slot 2
     * starts at relX + 60.
     */
    private Point seedItemSize = new Point(25, 20);
    private int seedItemGap = 10;

    /**
     * Anchor for the speed bar, recomputed every frame as relX + 123, relY + 10.
     */
    private Point speedArea = new Point();

    /**
     * Stays null if the last opened machine is not a crop planter. The draw methods read its
     * fields directly, so it is expected to be set before rendering.
     */
    tile_entity_crop_planter blockEntity = null;

    public Gui_crop_planter(container_crop_planter screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);

        if (ValraNo.lastMachineOpened instanceof tile_entity_crop_planter) {
            blockEntity = (tile_entity_crop_planter) ValraNo.lastMachineOpened;
            // With no seed set, curItem stays null, so no slot is preselected and the status line
            // is not drawn.
            if(blockEntity.seedItem != null) {
                curItem = blockEntity.seedItem.m_41720_();
            }
        }

        generateItemList();
    }

    /**
     * counter advances only for discovered items, so selectionIndex matches a position in
     * availableItems. If the second candidate is undiscovered and curItem is the third,
     * selectionIndex becomes 1.
     */
    public void generateItemList() {
        allItems.add(Items.f_42404_);
        allItems.add(Items.f_42733_);
        allItems.add(Items.f_42619_);
        allItems.add(Items.f_42620_);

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

    @Override
    public boolean m_6375_(double x, double y, int button) {
        // The click band spans relY+15 to relY+33, inside the 20-pixel frames that drawItems
        // places at y 14.
        if (y > relY + 14 && y < relY + 14 + 20) {
            for (int i = 0; i < availableItems.size(); i++) {
                // Slot i accepts x strictly between relX+10+25i and relX+35+25i. The 5-pixel gap
                // after each 20-pixel frame still counts as that slot; for example, a click at
                // relX+57 selects index 1.
                if (x > relX + (i * seedItemSize.x) + seedItemGap && x < relX + (i * seedItemSize.x) + seedItemSize.x + seedItemGap) {
                    selectionIndex = i;
                    curItem = availableItems.get(i);

                    // This re-reads ValraNo.lastMachineOpened instead of blockEntity. When it is
                    // null, the selection still changes on screen but the machine is not told.
                    tile_entity_crop_planter te = (tile_entity_crop_planter) ValraNo.lastMachineOpened;
                    if (te != null)
                        te.updateSeed(curItem);
                    else
                        GlobalFuncs.msg("te null");
                }
            }
        }

        // The base handler runs whether or not a slot was hit.
        return super.m_6375_(x, y, button);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Halving the difference between f_96543_/f_96544_ and the panel size centres the panel;
        // every other offset is relative to these values.
        this.relX = (this.f_96543_ - getXSize()) / 2;
        this.relY = (this.f_96544_ - getYSize()) / 2;
        speedArea = new Point(relX + 123, relY + 10);

        // Drawing order matters: the background goes first so that the slot frames, icons and
        // speed bar land on top of it.
        drawInventory(guiGraphics);
        drawItems(guiGraphics);

        drawSpeedBar(guiGraphics);
    }

    public void drawSpeedBar(GuiGraphics guiGraphics) {
        drawSpeedBarFrame(guiGraphics, 16, 39);
        // Draws one 12-pixel icon per speed unit, 11 pixels apart, from offset 17. Speed 3 places
        // icons at 17, 28 and 39; any speed above 6 reaches past the 71-pixel-wide strip drawn at
        // offset 16.
        for (int i = 0; i < blockEntity.speed; i++) {
            drawActiveSpeedBarIcon(guiGraphics, (11 * i) + 17, 41);
        }
    }

    private void drawSpeedBarFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG_Bars);

        guiGraphics.m_280163_(BG_Bars, speedArea.x + x, speedArea.y + y, 0, 0, 71, 16, 500, 500);
        // The label sits 18 pixels left of and 9 pixels above the bar strip.
        writeString(guiGraphics, "Speed:", speedArea.x + x - 18, speedArea.y + y - 9);
    }

    private void drawActiveSpeedBarIcon(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG_Bars);
        guiGraphics.m_280163_(BG_Bars, speedArea.x + x, speedArea.y + y, 0, 18, 12, 12, 500, 500);
    }

    private void drawItems(GuiGraphics guiGraphics) {
        for (int i = 0; i < availableItems.size(); i++) {
            if (selectionIndex == i) {
                // Slot x here must match the hit-test in m_6375_. Only y 14 is shared as a
                // literal.
                drawActiveItemFrame(guiGraphics, (i * seedItemSize.x) + seedItemGap, 14);
            } else {
                drawNormalItemFrame(guiGraphics, (i * seedItemSize.x) + seedItemGap, 14);
            }

            // The icon is inset 3 pixels right and 2 pixels down inside its 20-pixel frame.
            guiGraphics.m_280203_(new ItemStack(availableItems.get(i)), relX + (i * seedItemSize.x) + seedItemGap + 3, relY + 16);
        }
    }

    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);

        guiGraphics.m_280163_(BG, relX, relY, 0, 0, 215, 170, 215, 255);

        if (availableItems.size() > 0) {
            writeString(guiGraphics, "Select Seed:", relX + 3, relY + 4);

            if (curItem != null) {
                writeString(guiGraphics, new ItemStack(curItem).m_41611_().getString(), relX + 3, relY + 37);
            }

            if (curItem != null) {
                // Only the first matching state is shown, checked in this order: redstone,
                // particles, working, then idle. Working and idle both append tickPerc.
                if (!blockEntity.powered) {
                    writeString(guiGraphics, "No redstone signal!!", relX + 3, relY + 60, Color.red.getRGB());
                } else if (!blockEntity.hasCharges) {
                    writeString(guiGraphics, "No Particles!!!!", relX + 3,  relY + 60, Color.red.getRGB());
                } else if (blockEntity.isWorking) {
                    writeString(guiGraphics, "Working... " + blockEntity.tickPerc + "%", relX + 3, relY + 60, Color.green.getRGB());
                } else {
                    writeString(guiGraphics, "Idle... " + blockEntity.tickPerc + "%", relX + 3, relY + 60, Color.red.getRGB());
                }
            }

        } else {
            // Reached when no candidate seed passed Qdc_Api.isItemDiscovered, so no slots are
            // drawn either.
            writeStringRed(guiGraphics, "No seeds discovered!!", relX + 3, relY + 4);
        }
    }

    private void drawNormalItemFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.m_280163_(BG, relX + x, relY + y, 0, 203, 20, 20, 215, 255);
    }

    /**
     * Differs from drawNormalItemFrame only in the source x offset, 23 instead of 0.
     */
    private void drawActiveItemFrame(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.m_280163_(BG, relX + x, relY + y, 23, 203, 20, 20, 215, 255);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is overridden empty below, so this call draws nothing.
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

    /**
     * Black text; the five-argument overload below takes an explicit colour.
     */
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
