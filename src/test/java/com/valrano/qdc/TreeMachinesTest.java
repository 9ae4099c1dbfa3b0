/*
 * Tests the tree planter and the tree harvester. machine resets the store, adds NATURE, places the
 * block that powers the machine from below, places the machine facing north and opens its screen.
 * choose clicks the i-th selection button. Each test builds ground, logs or a chest around M,
 * advances ticks, and checks the placed blocks, the chest contents, the NATURE left and the status
 * text. The last test copies one machine's saved block entity into a second game and checks what
 * survives.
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
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class TreeMachinesTest {
    static final BlockPos M = new BlockPos(0, 64, 0);

    /** A machine at M facing north (work area toward -z), powered from below, its screen open. */
    static Game machine(RegistryObject<Item> item, float nature) {
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ParticleType.NATURE, nature));
        Qdc_Api.addParticles(pc);
        g.place(M.m_7495_(), Blocks.f_50330_.m_49966_());
        g.placeBlock(M, item.get(), Direction.NORTH);
        g.rightClick(M);
        return g;
    }

    static void choose(Game g, int i) {
        AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
        // Buttons are 25 pixels apart: for example, i = 2 clicks guiLeft + 70, guiTop + 24. The
        // assertion requires clickScreen to report the click as handled.
        assertTrue(g.clickScreen(s.getGuiLeft() + 25 * i + 20, s.getGuiTop() + 24));
    }

    static boolean says(String text) {
        return Minecraft.m_91087_().renderScreen().drew(text);
    }

    static Block at(Game g, int x, int y, int z) {
        return g.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    static void set(Game g, int x, int y, int z, Block b) {
        g.place(new BlockPos(x, y, z), b.m_49966_());
    }

    static void nature(String expected) {
        assertEquals(0, new BigDecimal(expected).compareTo(Qdc_Api.getParticleAmount(ParticleType.NATURE)));
    }

    /** Under the planter's 5x5 plot: dirt, grass on the far row. */
    static void ground(Game g) {
        // The plot covers x from -2 to 2 and z from -5 to -1, which is 25 positions at y 63, one
        // below the machine. The z = -5 row is grass and the rest is dirt.
        for (int x = -2; x <= 2; x++)
            for (int z = -5; z <= -1; z++) set(g, x, 63, z, z == -5 ? Blocks.f_50440_ : Blocks.f_50493_);
    }

    static int saplings(Game g, Block sapling) {
        int n = 0;
        for (int x = -2; x <= 2; x++)
            for (int z = -5; z <= -1; z++) if (at(g, x, 64, z) == sapling) n++;
        return n;
    }

    @Test
    void planterPlantsChosenSaplingOnDirtAndGrassAndPaysEach() {
        Game g = machine(ItemInit.TREE_PLANTER, 200);
        ground(g);
        set(g, 0, 63, -2, Blocks.f_50069_);  // stone below: nothing planted
        set(g, 1, 64, -1, Blocks.f_50652_);  // taken: stays cobblestone
        choose(g, 2);                        // birch (oak, spruce, birch, ...)
        g.tick(100 + 25 * 16);               // first idle wait, then one step per position
        // The 25 positions, minus the one over stone and the one already taken, leave 23 birch
        // saplings.
        assertEquals(23, saplings(g, Blocks.f_50748_));
        assertEquals(Blocks.f_50652_, at(g, 1, 64, -1));
        nature("85");                        // 23 x (sapling NATURE 4 without its MANA + charge 1)
        assertTrue(says("Idle... 0%"));
    }

    @Test
    void planterStopsWhenStoreRunsOutAndWithoutRedstone() {
        // 12 NATURE pays for two saplings at 5 each. The 2 left are short of a third, so the
        // screen reports no particles.
        Game g = machine(ItemInit.TREE_PLANTER, 12);
        ground(g);
        choose(g, 0);
        g.tick(100 + 25 * 16);
        assertEquals(2, saplings(g, Blocks.f_50746_));
        nature("2");
        assertTrue(says("No Particles!!!!"));
        set(g, 0, 63, 0, Blocks.f_50493_);
        g.tick(1);
        assertTrue(says("No redstone signal!!"));
    }

    @Test
    void harvesterMovesChosenLogsIntoChestAboveAndLeavesOthers() {
        Game g = machine(ItemInit.TREE_HARVESTER, 10);
        set(g, 0, 65, 0, Blocks.f_50087_);
        for (int y = 64; y <= 68; y++) set(g, 0, y, -3, Blocks.f_49999_);
        set(g, 0, 75, -3, Blocks.f_49999_);  // top of the 12-high area
        set(g, 0, 76, -3, Blocks.f_49999_);  // above it: out of reach
        set(g, 1, 64, -3, Blocks.f_50001_);  // birch: not chosen
        choose(g, 0);                        // oak log
        g.tick(1 + 16 + 25 * 12 * 16);
        ChestBlockEntity chest = (ChestBlockEntity) g.level.m_7702_(M.m_7494_());
        assertEquals(Items.f_41837_, chest.m_8020_(0).m_41720_());
        // The six oak logs are the five at y 64 to 68 and the one at 75. The log at 76 and the
        // birch are left standing.
        assertEquals(6, chest.m_8020_(0).m_41613_());
        assertTrue(chest.m_8020_(1).m_41619_());
        for (int y = 64; y <= 75; y++) assertEquals(Blocks.f_50016_, at(g, 0, y, -3));
        assertEquals(Blocks.f_49999_, at(g, 0, 76, -3));
        assertEquals(Blocks.f_50001_, at(g, 1, 64, -3));
        nature("8.8");                       // 6 x 0.2
    }

    @Test
    void harvesterWaitsWithFullChestAndWithoutChest() {
        Game g = machine(ItemInit.TREE_HARVESTER, 10);
        set(g, 0, 65, 0, Blocks.f_50087_);
        ChestBlockEntity chest = (ChestBlockEntity) g.level.m_7702_(M.m_7494_());
        // All 27 slots hold 64 items, so no slot has room.
        for (int i = 0; i < 27; i++) chest.m_6836_(i, new ItemStack(Items.f_42009_, 64));
        set(g, 0, 64, -1, Blocks.f_49999_);  // third position: reached by tick 65 if working
        choose(g, 0);
        g.tick(100);
        assertTrue(says("Chest is full!!"));
        set(g, 0, 65, 0, Blocks.f_50016_);
        g.tick(100);
        assertTrue(says("Chest not found!!"));
        // The log is untouched and NATURE is still 10, so neither a full chest nor a missing chest
        // lets the harvester work.
        assertEquals(Blocks.f_49999_, at(g, 0, 64, -1));
        nature("10");
    }

    @Test
    void saveAndLoadKeepCoreSpeedAndChoice() {
        for (RegistryObject<Item> machine : List.of(ItemInit.TREE_PLANTER, ItemInit.TREE_HARVESTER)) {
            Game g = machine(machine, 0);
            choose(g, 1);                    // spruce
            g.player.m_150109_().m_36054_(new ItemStack(Qdc_Api.QdcItems.machineCores.core_gold));
            AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
            s.clickSlot(28, 0, false);       // hotbar 0: pick the core up
            s.clickSlot(0, 0, false);        // into the machine slot
            // The saved tag and the block state are taken from the first game, then used to
            // rebuild the block entity in the second.
            var tag = g.level.m_7702_(M).m_187480_();
            var state = g.level.m_8055_(M);

            Game g2 = machine(machine, 0);   // a new world; the chunk with the saved machine loads
            // The entity rebuilt from the saved tag is placed at M in the new level.
            g2.level.m_151523_(BlockEntity.m_155241_(M, state, tag));
            g2.rightClick(M);
            String name = machine == ItemInit.TREE_PLANTER ? "Spruce Sapling" : "Spruce Log";
            // The screen must show the spruce choice made in the first game.
            assertTrue(says(name), name);
            long bars = Minecraft.m_91087_().lastFrame.textures.stream()
                    .filter(t -> t.m_135815_().endsWith("gui_bars.png")).count();
            assertEquals(1 + 3, bars);       // the speed frame and one icon per level (gold = 3)
            var inv = g2.level.m_7702_(M).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
            // Slot 0 of the reloaded machine still holds the gold core.
            assertEquals(Qdc_Api.QdcItems.machineCores.core_gold, inv.getStackInSlot(0).m_41720_());
        }
    }
}
