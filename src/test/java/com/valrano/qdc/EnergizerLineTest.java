/*
 * Checks a chain of three generator machines standing above a row of cells at y 64: a quantum
 * sponge placed in the first cell is carried toward +z through a redstone energizer, an item
 * energizer that uses one fuel item per sponge and a sponge absorber, after which the store holds
 * its particles. line() builds the chain with each machine's frame from generator_functions,
 * optionally loads coal through the item energizer's open screen and places the sponge last. Tests
 * then tick and read the cells, the shared Qdc_Api store and the fuel slot.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS.ParticleType;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.ItemInit;
import java.math.BigDecimal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class EnergizerLineTest {
    /**
     * Also the position right-clicked to open the fuel screen.
     */
    static final BlockPos ITEM_ENERGIZER = new BlockPos(0, 65, 1);

    /** A machine at (0,65,z) facing north (its core cell below, passed on toward +z), framed as getFrameLocations says. */
    static void machine(Game g, int z, RegistryObject<Item> item, Block frame) {
        // One above the y 64 cell the machine works on.
        BlockPos p = new BlockPos(0, 65, z);
        // Frame positions depend on the facing, so they are asked for with the same NORTH used to
        // place the machine.
        for (BlockPos f : generator_functions.getFrameLocations(p, Direction.NORTH)) g.place(f, frame.m_49966_());
        g.placeBlock(p, item.get(), Direction.NORTH);
    }

    /** Redstone energizer, item energizer fed `coal` coal through its screen, sponge absorber; then one sponge. */
    static Game line(int coal) {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        machine(g, 0, ItemInit.GEN_REDSTONE_ENERGIZER, Blocks.f_50330_);
        machine(g, 1, ItemInit.GEN_ITEM_ENERGIZER, BlockInit.QUANTUM_GLASS.get());
        machine(g, 2, ItemInit.GEN_SPONGE_ABSORBER, Blocks.f_50333_);
        g.rightClick(ITEM_ENERGIZER);
        assertTrue(Minecraft.m_91087_().renderScreen().drew("Item Energizer:"));
        if (coal > 0) {
            g.player.m_150109_().m_6836_(9, new ItemStack(Items.f_42413_, coal));
            ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).clickSlot(1, 0, true);   // shift-click into the slot
        }
        // The sponge goes last, into the redstone energizer's cell at z 0.
        g.placeBlock(new BlockPos(0, 64, 0), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        return g;
    }

    static Block at(Game g, int z) {
        return g.level.m_8055_(new BlockPos(0, 64, z)).m_60734_();
    }

    static void assertStore(String expected, ParticleType t) {
        // compareTo ignores scale; the message shows the amount actually stored.
        assertEquals(0, new BigDecimal(expected).compareTo(Qdc_Api.getParticleAmount(t)), t + " " + Qdc_Api.getParticleAmount(t));
    }

    static ItemStack fuel(Game g) {
        // Menu slot 0 of the open screen, the item energizer's fuel slot while its screen stays
        // open.
        return ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_6262_().f_38839_.get(0).m_7993_();
    }

    @Test
    void lineTurnsOneSpongeIntoParticlesWithOneFuelItem() {
        Game g = line(2);
        g.tick(20);
        // sponge NATURE 200 + coal (NATURE 4, METAL 1); multiplier 1 (one charge, fuel or not) -> +1 %
        assertStore("206.04", ParticleType.NATURE);
        // 1 * 1.01 = 1.01.
        assertStore("1.01", ParticleType.METAL);
        assertStore("0", ParticleType.FOOD);
        // One of the two coal is used for the one sponge.
        assertEquals(1, fuel(g).m_41613_());
        // The sponge is gone from every cell up to z 3.
        for (int z = 0; z <= 3; z++) assertEquals(Blocks.f_50016_, at(g, z));
    }

    @Test
    void emptyFuelSlotStillPassesSpongeWithOnePercent() {
        Game g = line(0);
        g.tick(20);
        // 200 * 1.01 = 202, with no coal to add METAL.
        assertStore("202", ParticleType.NATURE);
        assertStore("0", ParticleType.METAL);
        assertEquals(Blocks.f_50016_, at(g, 2));
    }

    @Test
    void incompleteFrameStopsTheLine() {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        machine(g, 0, ItemInit.GEN_REDSTONE_ENERGIZER, Blocks.f_50330_);
        // Removes a frame block of the redstone energizer after its frame is placed.
        g.place(new BlockPos(1, 63, 0), Blocks.f_50016_.m_49966_());   // one redstone block missing
        machine(g, 1, ItemInit.GEN_ITEM_ENERGIZER, BlockInit.QUANTUM_GLASS.get());
        machine(g, 2, ItemInit.GEN_SPONGE_ABSORBER, Blocks.f_50333_);
        g.placeBlock(new BlockPos(0, 64, 0), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        g.tick(20);
        // The first machine does not start, so the sponge stays at z 0 and nothing reaches z 1 or
        // the store.
        assertEquals(BlockInit.QUANTUM_SPONGE.get(), at(g, 0));
        assertEquals(Blocks.f_50016_, at(g, 1));
        assertEquals(0, Qdc_Api.getParticleAmount(ParticleType.NATURE).signum());

        // item energizer without its bottom glass: the active sponge stops in its cell, unpaid
        g = line(1);
        // Removes the glass below the item energizer.
        g.place(new BlockPos(0, 63, 1), Blocks.f_50016_.m_49966_());
        g.tick(20);
        assertEquals(BlockInit.ACTIVE_QUANTUM_SPONGE.get(), at(g, 1));
        // The coal is not used.
        assertEquals(1, fuel(g).m_41613_());
        assertEquals(0, Qdc_Api.getParticleAmount(ParticleType.NATURE).signum());
    }

    @Test
    void turningAnEnergizerInPlaceDropsNothing() {
        Game g = line(2);
        // Changes only the facing of the block already there.
        g.place(ITEM_ENERGIZER, g.level.m_8055_(ITEM_ENERGIZER).m_61124_(BlockProperties.FACING, Direction.EAST));
        // No item entity appears in the level.
        assertTrue(g.level.entities().isEmpty());   // neither the machine item nor the coal
        assertEquals(2, fuel(g).m_41613_());
    }

    @Test
    void spongeTakenFromAWaitingEnergizerEndsItsCharge() {
        Game g = line(2);
        // A block in the next cell keeps the charged sponge waiting at z 1.
        g.place(new BlockPos(0, 64, 2), Blocks.f_50069_.m_49966_());   // the item energizer's next cell is taken
        g.tick(10);
        assertEquals(BlockInit.ACTIVE_QUANTUM_SPONGE.get(), at(g, 1));
        g.place(new BlockPos(0, 64, 1), Blocks.f_50016_.m_49966_());   // the charged sponge is broken
        g.place(new BlockPos(0, 64, 2), Blocks.f_50016_.m_49966_());
        // With the sponge and the blocker gone, 10 more ticks produce nothing.
        g.tick(10);
        for (int z = 0; z <= 3; z++) assertEquals(Blocks.f_50016_, at(g, z));
        assertEquals(0, Qdc_Api.getParticleAmount(ParticleType.NATURE).signum());
    }

    @Test
    void itemTempAddsHundredNature() {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        // Using the item once adds 100 NATURE to the emptied store.
        g.useItem(new ItemStack(ItemInit.ITEM_TEMP.get()));
        assertStore("100", ParticleType.NATURE);
    }
}
