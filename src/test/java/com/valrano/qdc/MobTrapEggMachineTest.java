/*
 * Tests the mob trap and the mob cloner, both of which pay NATURE from the shared Qdc_Api store.
 * start resets the store, adds the chosen NATURE amount, loads the mod and places the machine.
 * Each test then opens the screen with rightClick, because give moves stacks only through an open
 * screen. mob spawns an entity and makes it step on the block, which is the trap's trigger.
 * Assertions read the block entity's handlers, the player's inventory, whether entities were
 * removed, and the NATURE left.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS.ParticleType;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.valrano.qdc.common._1_tile_entities.tile_entity_egg_machine;
import com.valrano.qdc.common._1_tile_entities.tile_entity_mob_trap;
import com.valrano.qdc.core.init.ItemInit;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class MobTrapEggMachineTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * The store is reset before the single ParticleItem is added, so the machine starts with
     * exactly nature NATURE.
     */
    static Game start(RegistryObject<Item> machine, float nature) {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ParticleType.NATURE, nature));
        Qdc_Api.addParticles(pc);
        g.placeBlock(POS, machine.get(), Direction.NORTH);
        return g;
    }

    /** Through the open screen: hotbar slot 0 (menu index hotbar) to menu slot to. */
    static void give(Game g, ItemStack stack, int hotbar, int to) {
        // The stack always goes to player slot 0, so hotbar must be that slot's menu index in the
        // open menu: 37 for the trap, 30 for the cloner. With no screen open the cast yields null
        // and clickSlot throws.
        g.player.m_150109_().m_6836_(0, stack);
        AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
        s.clickSlot(hotbar, 0, false);
        s.clickSlot(to, 0, false);
    }

    static Entity mob(Game g, EntityType<?> type) {
        Entity e = type.m_20615_(g.level);
        g.level.m_7967_(e);
        // Only stepOn triggers the trap; merely adding the entity near POS is not relied on.
        g.stepOn(e, POS);
        return e;
    }

    static double nature() {
        return Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue();
    }

    @Test
    void trapTurnsZombieAndHuskIntoEggs() {
        Game g = start(ItemInit.MOB_TRAP, 400); // 200 per zombie-like egg
        g.rightClick(POS);
        GuiGraphics gg = Minecraft.m_91087_().renderScreen();
        assertTrue(gg.drew("Quantum Mob Trap") && gg.drew("Eggs:"));
        // menu: 0 input, 1..9 output grid, 10..36 main inventory, 37..45 hotbar
        give(g, new ItemStack(Items.f_42521_, 3), 37, 0);
        Entity zombie = mob(g, EntityType.f_20501_);
        Entity husk = mob(g, EntityType.f_20458_);
        // With 400 NATURE and 3 eggs, both mobs are gone after 10 ticks. Grid slots 0 and 1 hold
        // their eggs, the input falls from 3 to 1, and NATURE reaches 0. So each capture uses one
        // egg and 200 NATURE.
        g.tick(10);
        tile_entity_mob_trap trap = (tile_entity_mob_trap) g.level.m_7702_(POS);
        assertSame(Items.f_42608_, trap.itemHandler2.getStackInSlot(0).m_41720_());
        assertSame(Items.f_42621_, trap.itemHandler2.getStackInSlot(1).m_41720_());
        assertEquals(1, trap.itemHandler1.getStackInSlot(0).m_41613_());
        assertTrue(zombie.m_213877_() && husk.m_213877_());
        assertFalse(g.level.entities().contains(zombie));
        assertEquals(0, nature(), 1e-9);
        // All 2 eggs offered from below are handed back, so the bottom face does not feed the egg
        // input.
        assertEquals(2, below(trap).insertItem(0, new ItemStack(Items.f_42521_, 2), false).m_41613_());
        // a shift-clicked egg from the grid goes to the player (last hotbar slot), not into the input
        ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).clickSlot(1, 0, true);
        assertTrue(trap.itemHandler2.getStackInSlot(0).m_41619_());
        assertSame(Items.f_42608_, g.player.m_150109_().m_8020_(8).m_41720_());
        // The input still holds exactly 1 egg, so the shift-clicked egg skipped it.
        assertSame(Items.f_42521_, trap.itemHandler1.getStackInSlot(0).m_41720_());
        assertEquals(1, trap.itemHandler1.getStackInSlot(0).m_41613_());
    }

    static IItemHandler below(BlockEntity be) {
        // orElse(null) means a machine without a DOWN handler makes callers throw on insertItem.
        return be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null);
    }

    @Test
    void trapTurnsMooshroomIntoItsOwnEgg() {
        // 1000 NATURE is more than one capture needs, so only the egg type is under test.
        Game g = start(ItemInit.MOB_TRAP, 1000);
        g.rightClick(POS);
        give(g, new ItemStack(Items.f_42521_, 1), 37, 0);
        mob(g, EntityType.f_20504_);
        g.tick(10);
        tile_entity_mob_trap trap = (tile_entity_mob_trap) g.level.m_7702_(POS);
        assertSame(Items.f_42624_, trap.itemHandler2.getStackInSlot(0).m_41720_()); // not the cow's egg
    }

    @Test
    void trapWithoutEggsOrParticlesDoesNothing() {
        Game g = start(ItemInit.MOB_TRAP, 400);
        g.rightClick(POS);
        Entity zombie = mob(g, EntityType.f_20501_);
        // With no eggs in the input, 20 ticks change nothing: the zombie lives, the grid is empty
        // and all 400 NATURE remain.
        g.tick(20);
        tile_entity_mob_trap trap = (tile_entity_mob_trap) g.level.m_7702_(POS);
        assertTrue(trap.itemHandler2.getStackInSlot(0).m_41619_());
        assertFalse(zombie.m_213877_());
        assertEquals(400, nature(), 1e-9);
        g.tick(90); // the zombie stepped on once and left; eggs come only now
        give(g, new ItemStack(Items.f_42521_, 3), 37, 0);
        // Eggs alone do not catch the zombie that stepped on the block earlier; a capture needs a
        // step-on while eggs are present.
        g.tick(20);
        assertFalse(zombie.m_213877_(), "a mob that left before the eggs came is not trapped from afar");
        assertTrue(trap.itemHandler2.getStackInSlot(0).m_41619_());

        // one particle short: the zombie lives, no egg used
        Game g2 = start(ItemInit.MOB_TRAP, 199);
        g2.rightClick(POS);
        give(g2, new ItemStack(Items.f_42521_, 3), 37, 0);
        Entity z2 = mob(g2, EntityType.f_20501_);
        // 199 NATURE is one below a zombie's 200, and nothing is consumed: 3 eggs stay, the grid
        // stays empty and NATURE is still 199.
        g2.tick(20);
        trap = (tile_entity_mob_trap) g2.level.m_7702_(POS);
        assertTrue(trap.itemHandler2.getStackInSlot(0).m_41619_());
        assertEquals(3, trap.itemHandler1.getStackInSlot(0).m_41613_());
        assertFalse(z2.m_213877_());
        assertEquals(199, nature(), 1e-9);
    }

    @Test
    void eggMachineClonesCowEggAndKeepsTemplate() {
        Game g = start(ItemInit.EGG_MACHINE, 100); // cow: 10 hearts, 100 charge
        g.rightClick(POS);
        // menu: 0 chicken eggs, 1 template, 2 output, 3..29 main inventory, 30..38 hotbar
        give(g, new ItemStack(Items.f_42521_, 2), 30, 0);
        give(g, new ItemStack(Items.f_42554_), 30, 1);
        assertTrue(Minecraft.m_91087_().renderScreen().drew("Mob Cloner"));
        // Before any ticks the counter reads 0/100, the cow's charge target.
        assertTrue(Minecraft.m_91087_().lastFrame.drew("0/100"));
        tile_entity_egg_machine m = (tile_entity_egg_machine) g.level.m_7702_(POS);
        g.tick(399); // one charge point every 4 ticks
        assertTrue(m.itemHandler3.getStackInSlot(0).m_41619_());
        // At tick 400 (100 points times 4 ticks), the output gets a copy and the template stays in
        // slot 1. One chicken egg is spent (2 to 1), and all 100 NATURE is used.
        g.tick(1);
        assertSame(Items.f_42554_, m.itemHandler3.getStackInSlot(0).m_41720_());
        assertSame(Items.f_42554_, m.itemHandler2.getStackInSlot(0).m_41720_());
        assertEquals(1, m.itemHandler1.getStackInSlot(0).m_41613_());
        assertEquals(0, nature(), 1e-9);
        // the output refuses what automation below offers, and the offer is kept
        assertEquals(5, below(m).insertItem(0, new ItemStack(Items.f_42554_, 5), false).m_41613_());
        g.tick(400); // store empty: no second copy
        assertEquals(1, m.itemHandler3.getStackInSlot(0).m_41613_());
        // The counter is back at 0/100 after the copy.
        assertTrue(Minecraft.m_91087_().renderScreen().drew("0/100"));
    }
}
