/*
 * Tests the item merger through the Game harness. Each test places one merger at POS facing north.
 * It loads the inputs either by clicking stacks into the open screen or through the block entity's
 * side item handlers, then advances ticks. Results are read from the entity's three handlers:
 * input 1, input 2 and output. The tests fix the 100-tick merge time, the amounts left over, what
 * breaking the block drops, that misplaced or short inputs are refused, and that the output takes
 * no inserts from below.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.Qdc_Api;
import com.valrano.qdc.common._1_tile_entities.tile_entity_item_merger;
import com.valrano.qdc.common.boxes.Item_Merger_Recipe_box;
import com.valrano.qdc.core.init.ItemInit;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;
import standin.Game;

class ItemMergerTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Resetting the Qdc_Api store before loading keeps state from an earlier test out of this one.
     */
    static Game start() {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        // faces north: input 1 from the east, input 2 from the west, output from below
        g.placeBlock(POS, ItemInit.ITEM_MERGER.get(), Direction.NORTH);
        return g;
    }

    /**
     * orElse(null) turns a face with no handler into null, and a caller's insertItem would then
     * throw NullPointerException.
     */
    static IItemHandler side(Game g, Direction d) {
        return g.level.m_7702_(POS).getCapability(ForgeCapabilities.ITEM_HANDLER, d).orElse(null);
    }

    static tile_entity_item_merger merger(Game g) {
        return (tile_entity_item_merger) g.level.m_7702_(POS);
    }

    /**
     * Only slot 0 is checked, and the item is compared only when count is above 0, since an empty
     * stack's item says nothing.
     */
    static void assertSlot(IItemHandler h, Item item, int count) {
        ItemStack s = h.getStackInSlot(0);
        assertEquals(count, s.m_41613_(), "count of " + s);
        if (count > 0) assertSame(item, s.m_41720_());
    }

    @Test
    void screenMergesSpongeAndKeepsLeftover() {
        Game.load("com.valrano.qdc.ValraNo"); // loaded again: the recipes must not pile up
        Game g = start();
        // There are still 4 recipes even though the mod was loaded twice, so a second load does
        // not append the recipes again.
        assertEquals(4, Item_Merger_Recipe_box.recipeList.size());
        g.rightClick(POS);
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
        assertTrue(Minecraft.m_91087_().renderScreen().drew("Item Merger"));
        g.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42414_, 10)); // charcoal, hotbar 0
        g.player.m_150109_().m_6836_(1, new ItemStack(Items.f_42405_, 5)); // wheat, hotbar 1
        // menu: 0 input 1, 1 input 2, 2 output, 3..29 main inventory, 30..38 hotbar
        screen.clickSlot(30, 0, false);
        screen.clickSlot(0, 0, false);
        screen.clickSlot(31, 0, false);
        screen.clickSlot(1, 0, false);
        tile_entity_item_merger m = merger(g);
        g.tick(99);
        assertTrue(m.itemHandler3.getStackInSlot(0).m_41619_());
        // The merge lands exactly at tick 100. Charcoal falls from 10 to 2 and wheat from 5 to 2,
        // so one sponge costs 8 charcoal and 3 wheat.
        g.tick(1);
        assertSlot(m.itemHandler3, ItemInit.QUANTUM_SPONGE.get(), 1);
        assertSlot(m.itemHandler1, Items.f_42414_, 2);
        assertSlot(m.itemHandler2, Items.f_42405_, 2);
        g.tick(100); // too little left for a second sponge
        assertSlot(m.itemHandler3, ItemInit.QUANTUM_SPONGE.get(), 1);
        assertSlot(m.itemHandler1, Items.f_42414_, 2);
    }

    @Test
    void breakingDropsContents() {
        Game g = start();
        side(g, Direction.EAST).insertItem(0, new ItemStack(Items.f_42414_, 9), false);
        side(g, Direction.WEST).insertItem(0, new ItemStack(Items.f_42405_, 3), false);
        // 9 charcoal and 3 wheat allow one merge, which leaves 1 charcoal and an empty input 2.
        g.tick(100);
        g.level.m_46961_(POS, true);
        List<String> drops = new ArrayList<>();
        for (Entity e : g.level.entities())
            if (e instanceof ItemEntity ie) drops.add(ie.m_32055_().m_41613_() + " " + ie.m_32055_().m_41720_());
        // Sorting the "count name" strings makes the check independent of spawn order.
        drops.sort(null);
        assertEquals(List.of("1 charcoal", "1 item_merger", "1 quantum_sponge"), drops);
    }

    @Test
    void wrongSlotsOrShortCountsMakeNothing() {
        Game g = start();
        tile_entity_item_merger m = merger(g);
        // The inputs are swapped here, and nothing is made, so the recipe depends on which side
        // holds which item.
        side(g, Direction.EAST).insertItem(0, new ItemStack(Items.f_42405_, 3), false); // wheat first
        side(g, Direction.WEST).insertItem(0, new ItemStack(Items.f_42414_, 8), false);
        g.tick(100);
        assertTrue(m.itemHandler3.getStackInSlot(0).m_41619_());
        assertSlot(m.itemHandler1, Items.f_42405_, 3);

        m.itemHandler1.setStackInSlot(0, new ItemStack(Items.f_42414_, 8));
        // Setting the slots directly puts the right items in place but leaves wheat at 2, one
        // below the 3 a merge needs.
        m.itemHandler2.setStackInSlot(0, new ItemStack(Items.f_42405_, 2)); // one wheat short
        g.tick(100);
        assertTrue(m.itemHandler3.getStackInSlot(0).m_41619_());
        assertSlot(m.itemHandler1, Items.f_42414_, 8);
        assertSlot(m.itemHandler2, Items.f_42405_, 2);
    }

    @Test
    void outputRefusesInsertFromBelow() {
        Game g = start();
        IItemHandler below = side(g, Direction.DOWN);
        // The DOWN face returns the output handler object itself. Even so, all 5 offered sponges
        // come back and the slot stays empty.
        assertSame(merger(g).itemHandler3, below);
        ItemStack offered = new ItemStack(ItemInit.QUANTUM_SPONGE.get(), 5);
        ItemStack left = below.insertItem(0, offered, false);
        assertEquals(5, left.m_41613_());
        assertSame(ItemInit.QUANTUM_SPONGE.get(), left.m_41720_());
        assertTrue(below.getStackInSlot(0).m_41619_());
    }
}
