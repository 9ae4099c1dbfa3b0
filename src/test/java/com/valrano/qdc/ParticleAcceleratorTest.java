/*
 * Builds a small particle-accelerator ring in a fresh game and checks charging, launching, lap
 * payouts and the cases where nothing happens. ring resets the store, adds NATURE and places four
 * corners and three segments one level above Y. It surrounds each with quantum glass at the
 * positions generator_functions returns for that facing, then places the controller and its frame
 * and opens the controller screen. Tests advance ticks and read the screen text, the NATURE store
 * and blocks on the particle's level.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS.ParticleType;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.ItemInit;
import java.math.BigDecimal;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Game;

class ParticleAcceleratorTest {
    static final int Y = 64;                               // the particle's level; ring blocks stand above it
    static final BlockPos CONTROLLER = new BlockPos(0, Y, 0);
    static final BlockPos LAUNCH = new BlockPos(1, Y, 1);  // where the controller (facing north) puts the particle

    /**
     * Quantum glass goes on every given position, replacing whatever stands there.
     */
    static void glass(Game g, List<BlockPos> frame) {
        for (BlockPos p : frame) g.place(p, BlockInit.QUANTUM_GLASS.get().m_49966_());
    }

    static void segment(Game g, int x, int z, Direction f) {
        // Ring blocks sit at Y + 1, and the frame is laid before the block itself.
        BlockPos p = new BlockPos(x, Y + 1, z);
        glass(g, generator_functions.getFrameLocations(p, f));
        g.placeBlock(p, ItemInit.GEN_PARTICLE_ACCELLERATOR.get(), f);
    }

    static void corner(Game g, int x, int z, Direction f) {
        BlockPos p = new BlockPos(x, Y + 1, z);
        glass(g, generator_functions.getCornerFrameLocations(p, f));
        g.placeBlock(p, ItemInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get(), f);
    }

    /**
     * A 3x3 ring round (0,Y,2): the controller at (0,Y,0) takes the particle in at (0,Y,1) and puts
     * it out at (1,Y,1); it runs east, south, west, north through 4 corners and 3 segments.
     */
    static Game ring(float nature) {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ParticleType.NATURE, nature));
        Qdc_Api.addParticles(pc);
        corner(g, 1, 1, Direction.WEST);     // east -> south
        segment(g, 1, 2, Direction.NORTH);   // south
        corner(g, 1, 3, Direction.NORTH);    // south -> west
        segment(g, 0, 3, Direction.EAST);    // west
        corner(g, -1, 3, Direction.EAST);    // west -> north
        segment(g, -1, 2, Direction.SOUTH);  // north
        corner(g, -1, 1, Direction.SOUTH);   // north -> east, into (0,Y,1)
        glass(g, generator_functions.getAccelleratorControllerFrameLocations(CONTROLLER, Direction.NORTH));
        // The controller goes in last, after every ring block and frame is in place, and its
        // screen is then opened for says.
        g.placeBlock(CONTROLLER, ItemInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(), Direction.NORTH);
        g.rightClick(CONTROLLER);
        return g;
    }

    static boolean says(String text) {
        return Minecraft.m_91087_().renderScreen().drew(text);
    }

    static BigDecimal nature() {
        return Qdc_Api.getParticleAmount(ParticleType.NATURE);
    }

    static Block at(Game g, BlockPos p) {
        return g.level.m_8055_(p).m_60734_();
    }

    @Test
    void ringChargesLaunchesAndPaysPerLap() {
        Game g = ring(4000);
        g.tick(100);
        assertTrue(says("Charging: 50 / 250"));
        // After 100 ticks the charge is 50 of 250 and NATURE has fallen from 4000 to 3950, so
        // charge and cost each move by 5 per 10 ticks.
        assertEquals(0, new BigDecimal("3950").compareTo(nature()));
        g.tick(401);                         // 250 energy after 500 ticks (5 NATURE per 10), launch on the next
        assertTrue(says("Particle Accellerator Active!"));
        assertEquals(BlockInit.QUANTUM_PARTICLE.get(), at(g, LAUNCH));
        // Filling all 250 charge cost 250 NATURE: 4000 minus 250 is 3750.
        assertEquals(0, new BigDecimal("3750").compareTo(nature()));
        int ticks = 0;
        // Waits at most 100 ticks for the first lap to pay, and counts them so the second lap can
        // be run for the same time.
        while (nature().compareTo(new BigDecimal("3750")) == 0 && ticks < 100) { g.tick(1); ticks++; }
        // 7 ring blocks each raise the multiplier by 1: the lap pays 10 * 7 NATURE
        assertEquals(0, new BigDecimal("3820").compareTo(nature()), nature().toString());
        assertEquals(BlockInit.QUANTUM_PARTICLE.get(), at(g, LAUNCH));   // relaunched
        // The same number of ticks again pays another lap of 70, taking the store from 3820 to
        // 3890.
        g.tick(ticks);
        assertEquals(0, new BigDecimal("3890").compareTo(nature()), nature().toString());
    }

    @Test
    void missingGlassOrTooFewParticlesDoNothing() {
        Game g = ring(4000);
        // Removing one frame block below the ring's centre makes the frame incomplete. After 600
        // ticks no NATURE is spent and no particle appears at LAUNCH.
        g.place(new BlockPos(0, Y - 1, 2), Blocks.f_50016_.m_49966_());
        g.tick(600);
        assertTrue(says("Frame Incomplete!"));
        assertEquals(0, new BigDecimal("4000").compareTo(nature()));
        assertEquals(Blocks.f_50016_, at(g, LAUNCH));

        g = ring(3004);                      // one charge needs min 3000 + 5
        g.tick(600);
        // With 3004 NATURE the controller takes nothing and launches nothing.
        assertTrue(says("Minimum Nature particles required: 10K"));
        assertEquals(0, new BigDecimal("3004").compareTo(nature()));
        assertEquals(Blocks.f_50016_, at(g, LAUNCH));
    }

    @Test
    void particleTakenFromAWaitingCornerOrSegmentEndsItsCharge() {
        for (int z = 1; z <= 2; z++) {       // under the first corner, then under the first segment
            Game g = ring(4000);
            BlockPos cell = new BlockPos(1, Y, z), next = new BlockPos(1, Y, z + 1);
            // Stone in the next cell blocks the path, so after 520 ticks the launched particle
            // waits in cell.
            g.place(next, Blocks.f_50069_.m_49966_());
            g.tick(520);
            assertEquals(BlockInit.QUANTUM_PARTICLE.get(), at(g, cell));
            // The waiting particle is removed and the path cleared; 10 ticks later next is still
            // air, so the removed particle's charge did not go on round the ring.
            g.place(cell, Blocks.f_50016_.m_49966_());
            g.place(next, Blocks.f_50016_.m_49966_());
            g.tick(10);
            assertEquals(Blocks.f_50016_, at(g, next));
        }
    }
}
