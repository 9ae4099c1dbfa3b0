/*
 * Checks the fisher, which rolls catches over a pond in front of it, pays NATURE per catch from
 * the shared Qdc_Api store and puts the catch into a chest above it. fisher() resets the store,
 * fills a 3 by 3 pond of water one level down north of M, powers and places the machine with its
 * chest, moves a netherite core in through the screen and clicks the fish choice. chest() tallies
 * the chest into the chosen fish and RARE items, failing on anything else. Catches are random, so
 * the first test checks a lower bound and the payment rule rather than exact amounts.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS.ParticleType;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.valrano.qdc.core.init.ItemInit;
import java.math.BigDecimal;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;
import standin.Game;

class FisherTest {
    static final BlockPos M = new BlockPos(0, 64, 0);
    /**
     * The only items besides the chosen fish that chest() accepts.
     */
    static final List<Item> RARE = List.of(Items.f_42446_, Items.f_42453_, Items.f_42463_,
            Items.f_42471_, Items.f_42479_, Items.f_42475_, Items.f_42483_);

    /**
     * A fisher at M facing north on the bank of a 3x3 pond one below it, powered from below, a
     * chest on top, a netherite core put in through its screen, `fish` clicked (-1: none).
     */
    static Game fisher(float nature, int fish) {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ParticleType.NATURE, nature));
        Qdc_Api.addParticles(pc);
        // x -1..1, z -3..-1: the nine cells just north of M, one level down.
        for (int x = -1; x <= 1; x++)
            for (int z = -3; z <= -1; z++) g.place(new BlockPos(x, 63, z), Blocks.f_49990_.m_49966_());
        g.place(M.m_7495_(), Blocks.f_50330_.m_49966_());
        g.placeBlock(M, ItemInit.FISHER.get(), Direction.NORTH);
        g.place(M.m_7494_(), Blocks.f_50087_.m_49966_());
        g.rightClick(M);
        AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
        g.player.m_150109_().m_36054_(new ItemStack(Qdc_Api.QdcItems.machineCores.core_netherite));
        s.clickSlot(28, 0, false);           // hotbar 0: pick the core up
        s.clickSlot(0, 0, false);            // into the machine slot
        // Choices sit 25 pixels apart, starting 20 in and 24 down; -1 clicks nothing.
        if (fish >= 0) assertTrue(g.clickScreen(s.getGuiLeft() + 25 * fish + 20, s.getGuiTop() + 24));
        return g;
    }

    static boolean says(String text) {
        return Minecraft.m_91087_().renderScreen().drew(text);
    }

    /** Counts what the chest above holds: [chosen fish, rare items]; fails on anything else. */
    static int[] chest(Game g, Item fish) {
        ChestBlockEntity chest = (ChestBlockEntity) g.level.m_7702_(M.m_7494_());
        int[] n = new int[2];
        // All 27 slots of a single chest.
        for (int i = 0; i < 27; i++) {
            ItemStack s = chest.m_8020_(i);
            if (s.m_41619_()) continue;
            assertTrue(s.m_41720_() == fish || RARE.contains(s.m_41720_()), s.toString());
            // Index 0 for the chosen fish, 1 for anything in RARE.
            n[s.m_41720_() == fish ? 0 : 1] += s.m_41613_();
        }
        return n;
    }

    @Test
    void fisherBesidePondFillsChestWithChosenFishAndPaysPerCatch() {
        Game g = fisher(100000, 1);          // cod, salmon, tropical fish (pufferfish undiscovered)
        assertTrue(says("Raw Salmon"));
        // 72000 ticks.
        g.tick(60 * 1200);                   // ~60 sweeps of 9 rolls at 1 in 32
        int[] n = chest(g, Items.f_42527_);
        // Random catches, so only a loose floor is checked.
        assertTrue(n[0] > 3, "salmon caught: " + n[0]);
        BigDecimal paid = new BigDecimal(100000).subtract(Qdc_Api.getParticleAmount(ParticleType.NATURE));
        // 75 per catch, fish or rare; five catches would cost 375.
        assertEquals(0, new BigDecimal(75 * (n[0] + n[1])).compareTo(paid));
    }

    @Test
    void pondWithOneOtherBlockCatchesNothingAndScreenSaysWhy() {
        Game g = fisher(100000, 0);
        // One pond cell no longer holds water.
        g.place(new BlockPos(1, 63, -3), Blocks.f_49992_.m_49966_());
        g.tick(20 * 1200);
        // Both counts zero.
        assertArrayEquals(new int[2], chest(g, Items.f_42526_));
        assertTrue(says("Not enough water!!"));
        g.place(new BlockPos(1, 63, -3), Blocks.f_49990_.m_49966_());
        // Water restored, chest removed.
        g.place(M.m_7494_(), Blocks.f_50016_.m_49966_());
        g.tick(1);
        assertTrue(says("Chest not found!!"));
        // The powering block below M is replaced.
        g.place(M.m_7495_(), Blocks.f_50069_.m_49966_());
        g.tick(1);
        assertTrue(says("No redstone signal!!"));
        // None of the stopped states spent anything.
        assertEquals(0, new BigDecimal(100000).compareTo(Qdc_Api.getParticleAmount(ParticleType.NATURE)));
    }

    @Test
    void emptyStoreCatchesNothingAndScreenSaysSo() {
        // 74 is under the 75 one catch costs.
        Game g = fisher(74, 0);
        // A little over one full cycle.
        g.tick(1200 + 30);
        assertArrayEquals(new int[2], chest(g, Items.f_42526_));
        assertTrue(says("No Particles!!!!"));
    }

    @Test
    void saveAndLoadKeepCoreSpeedAndChoice() {
        Game g = fisher(0, 2);
        var tag = g.level.m_7702_(M).m_187480_();
        var state = g.level.m_8055_(M);
        // A second world with its own fisher and no choice clicked; the saved block entity is
        // loaded over it below.
        Game g2 = fisher(0, -1);             // a new world; the chunk with the saved fisher loads
        g2.level.m_151523_(BlockEntity.m_155241_(M, state, tag));
        g2.rightClick(M);
        assertTrue(says("Tropical Fish"));
        long bars = Minecraft.m_91087_().lastFrame.textures.stream()
                .filter(t -> t.m_135815_().endsWith("gui_bars.png")).count();
        // 1 + 6 = 7 textures.
        assertEquals(1 + 6, bars);           // the speed frame and one icon per level (netherite = 6)
        var inv = g2.level.m_7702_(M).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        // Slot 0 of the item handler holds the netherite core.
        assertEquals(Qdc_Api.QdcItems.machineCores.core_netherite, inv.getStackInSlot(0).m_41720_());
    }
}
