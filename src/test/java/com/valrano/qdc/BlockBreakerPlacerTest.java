/*
 * Tests the block breaker and block placer through a loaded game. Each test calls machine() for a
 * fresh game with the machine at M facing east. It then drives a redstone-style signal at SIDE
 * with signal() or pulse() and checks three things: the block at FRONT, the machine's single slot,
 * and the item entities left in the level. Slot moves go through the machine's opened screen.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.Qdc_Api;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_breaker;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_placer;
import com.valrano.qdc.core.init.ItemInit;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class BlockBreakerPlacerTest {
    /**
     * FRONT is one block east of M, the position an east-facing machine works on. SIDE is the
     * south neighbour, where the signal block is set and cleared.
     */
    static final BlockPos M = new BlockPos(0, 64, 0), FRONT = M.m_121945_(Direction.EAST), SIDE = M.m_121945_(Direction.SOUTH);
    Game g;

    /** New game, machine placed facing east; its slot handler. */
    ItemStackHandler machine(RegistryObject<Item> item) {
        // Qdc_Api is reset before each new game so its state from an earlier test does not carry
        // over. The single tick after placing gives the block entity a chance to exist before it
        // is read.
        Qdc_Api.reset();
        g = Game.load("com.valrano.qdc.ValraNo");
        assertNotNull(g.placeBlock(M, item.get(), Direction.EAST));
        g.tick(1);
        Object be = g.level.m_7702_(M);
        // Any block entity that is not a breaker is cast to a placer, so only the two machine
        // items may be passed in.
        return be instanceof tile_entity_block_breaker b ? b.itemHandler : ((tile_entity_block_placer) be).itemHandler;
    }

    void set(BlockPos pos, Block b) { g.place(pos, b.m_49966_()); }
    /**
     * Each change is followed by three ticks so the machine can react. A pulse is on then off, one
     * rising edge per call.
     */
    void signal(boolean on) { set(SIDE, on ? Blocks.f_50330_ : Blocks.f_50016_); g.tick(3); }
    void pulse() { signal(true); signal(false); }
    Block front() { return g.level.m_8055_(FRONT).m_60734_(); }

    static void is(Item item, int n, ItemStack s) {
        assertEquals(item, s.m_41720_());
        assertEquals(n, s.m_41613_());
    }

    List<ItemStack> dropped() {
        return g.level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    /**
     * The title must appear in the rendered screen strings before the current screen is handed
     * back for clicks.
     */
    AbstractContainerScreen<?> open(String title) {
        g.rightClick(M);
        assertTrue(Minecraft.m_91087_().renderScreen().strings.contains(title));
        return (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
    }

    @Test
    void breakerTwoPulsesBreakTwoBlocksAndKeepTheCount() {
        ItemStackHandler h = machine(ItemInit.BLOCK_BREAKER);
        // Round one leaves 1 cobblestone in the slot and round two leaves 2, so each broken stone
        // adds one to the stack.
        for (int i = 1; i <= 2; i++) {
            set(FRONT, Blocks.f_50069_);
            pulse();
            assertEquals(Blocks.f_50016_, front());
            is(Items.f_42594_, i, h.getStackInSlot(0)); // stone drops cobblestone
        }
        assertTrue(dropped().isEmpty(), "removeBlock spills nothing: " + dropped());
    }

    @Test
    void breakerSlotRulesAndAirUsesThePulse() {
        ItemStackHandler h = machine(ItemInit.BLOCK_BREAKER);
        h.setStackInSlot(0, new ItemStack(Items.f_42594_, 64));
        set(FRONT, Blocks.f_50069_);
        pulse(); // full slot: broken, count stays, the drop is spilled in front
        assertEquals(Blocks.f_50016_, front());
        is(Items.f_42594_, 64, h.getStackInSlot(0));
        is(Items.f_42594_, 1, dropped().get(0));
        h.setStackInSlot(0, new ItemStack(Items.f_42594_, 3));
        set(FRONT, Blocks.f_50493_);
        pulse(); // another item: broken, not kept but spilled
        assertEquals(Blocks.f_50016_, front());
        is(Items.f_42594_, 3, h.getStackInSlot(0));
        is(Items.f_42329_, 1, dropped().get(1));
        // The signal stays on here, so the stone set afterwards has no new edge and must survive
        // the three ticks.
        signal(true); // air in front uses up the pulse
        set(FRONT, Blocks.f_50069_);
        g.tick(3);
        assertEquals(Blocks.f_50069_, front());
    }

    @Test
    void steadySignalActsOnce() {
        // A single steady signal breaks one stone; the stone set again afterwards survives ten
        // more ticks, and the slot still holds just one cobblestone.
        ItemStackHandler h = machine(ItemInit.BLOCK_BREAKER);
        set(FRONT, Blocks.f_50069_);
        signal(true);
        assertEquals(Blocks.f_50016_, front());
        set(FRONT, Blocks.f_50069_);
        g.tick(10);
        assertEquals(Blocks.f_50069_, front());
        is(Items.f_42594_, 1, h.getStackInSlot(0));
    }

    @Test
    void placerPlacesFromItsSlotUntilEmpty() {
        ItemStackHandler h = machine(ItemInit.BLOCK_PLACER);
        g.player.m_150109_().m_6836_(9, new ItemStack(Items.f_42329_, 2));
        open("Block Placer").clickSlot(1, 0, true); // inventory 9 = menu 1
        is(Items.f_42329_, 2, h.getStackInSlot(0));
        set(FRONT, Blocks.f_50069_);
        pulse(); // occupied front: nothing used
        is(Items.f_42329_, 2, h.getStackInSlot(0));
        // left runs 1 then 0: each pulse into air places dirt and takes one from the slot, until
        // the empty slot places nothing.
        for (int left = 1; left >= 0; left--) {
            set(FRONT, Blocks.f_50016_);
            pulse();
            assertEquals(Blocks.f_50493_, front());
            assertEquals(left, h.getStackInSlot(0).m_41613_());
        }
        set(FRONT, Blocks.f_50016_);
        pulse();
        assertEquals(Blocks.f_50016_, front());
        h.setStackInSlot(0, new ItemStack(Items.f_42413_, 2));
        pulse(); // coal has no block form: nothing placed, nothing used
        assertEquals(Blocks.f_50016_, front());
        is(Items.f_42413_, 2, h.getStackInSlot(0));
    }

    @Test
    void breakingTheMachineDropsItAndItsSlotButTurningItDropsNothing() {
        for (RegistryObject<Item> item : List.of(ItemInit.BLOCK_BREAKER, ItemInit.BLOCK_PLACER)) {
            ItemStackHandler h = machine(item);
            h.setStackInSlot(0, new ItemStack(Items.f_42329_, 5));
            g.place(M, g.level.m_8055_(M).m_60717_(Rotation.CLOCKWISE_90)); // same block, new FACING
            assertTrue(dropped().isEmpty(), item.getId() + " turned drops " + dropped());
            is(Items.f_42329_, 5, h.getStackInSlot(0));
            // Destroying with drops must yield exactly two stacks: the machine item first, then
            // the five dirt from its slot.
            g.level.m_46961_(M, true);
            List<ItemStack> d = dropped();
            assertEquals(2, d.size(), item.getId() + " drops " + d);
            is(item.get(), 1, d.get(0));
            is(Items.f_42329_, 5, d.get(1));
        }
    }

    @Test
    void shiftClickMovesStacksBetweenMachineAndInventory() {
        ItemStackHandler h = machine(ItemInit.BLOCK_BREAKER);
        h.setStackInSlot(0, new ItemStack(Items.f_42594_, 7));
        var inv = g.player.m_150109_();
        inv.m_6836_(0, new ItemStack(Items.f_42329_, 4));
        AbstractContainerScreen<?> s = open("Block Breaker");
        // Menu 0 is the machine slot and menus 28 to 36 are hotbar 0 to 8. Player slot 0 holds
        // dirt, so the cobblestone goes to hotbar 8, which is menu 36.
        s.clickSlot(0, 0, true); // -> last free player slot
        assertTrue(h.getStackInSlot(0).m_41619_());
        is(Items.f_42594_, 7, inv.m_8020_(8));
        s.clickSlot(28, 0, true); // hotbar 0 (menu 28) -> machine
        is(Items.f_42329_, 4, h.getStackInSlot(0));
        assertTrue(inv.m_8020_(0).m_41619_());
        // Menu 36 holds the cobblestone, and the machine slot already has dirt, so nothing moves.
        s.clickSlot(36, 0, true); // cannot join the dirt
        is(Items.f_42594_, 7, inv.m_8020_(8));
        is(Items.f_42329_, 4, h.getStackInSlot(0));
    }
}
