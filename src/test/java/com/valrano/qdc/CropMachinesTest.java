/*
 * Checks the crop planter and crop harvester by building each in a fresh Game, ticking the world
 * and then reading blocks, chest slots, the shared NATURE store and the text drawn on the
 * machine's screen. machine() resets the Qdc_Api store, loads the mod, seeds the store, powers the
 * spot below M, places the machine and moves a netherite core from hotbar 0 into the machine slot
 * with two screen clicks. The later helpers need that screen to stay open, since screen(),
 * choose() and says() act on whatever screen Minecraft shows. Tick counts are built from SWEEP and
 * IDLE so each assertion falls just after a known step.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class CropMachinesTest {
    static final BlockPos M = new BlockPos(0, 64, 0);
    /**
     * SWEEP is 1 + 100 + 324 = 425 ticks: a starting tick, the first idle, then the 81 cells of
     * the 9 by 9 area at one step every 4 ticks. IDLE is 1700 - 600 = 1100 ticks, the idle before
     * each later sweep at speed 6.
     */
    static final int SWEEP = 1 + 100 + 81 * 4, IDLE = 1700 - 100 * 6;  // netherite core: speed 6; the first idle keeps its 100 ticks

    /** A machine at M facing north (area z -1..-9), powered from below, netherite core put in on its screen. */
    static Game machine(RegistryObject<Item> item, float nature) {
        // Reset comes first, so the store holds exactly `nature` after the add below and nothing
        // carries over from an earlier test.
        Qdc_Api.reset();
        Game g = Game.load("com.valrano.qdc.ValraNo");
        Qdc_Api.addParticles(pc(nature));
        g.place(M.m_7495_(), Blocks.f_50330_.m_49966_());
        g.placeBlock(M, item.get(), Direction.NORTH);
        // Opens the machine's screen; the slot clicks below and every later screen() call act on
        // it.
        g.rightClick(M);
        g.player.m_150109_().m_36054_(new ItemStack(Qdc_Api.QdcItems.machineCores.core_netherite));
        screen().clickSlot(28, 0, false);  // hotbar 0: pick the core up
        screen().clickSlot(0, 0, false);  // into the machine slot
        return g;
    }

    static ParticleCollection pc(float n) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ParticleType.NATURE, n));
        return pc;
    }

    /**
     * Casts Minecraft's current screen, so it works only while a container screen opened by
     * rightClick is showing.
     */
    static AbstractContainerScreen<?> screen() { return (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_; }

    /** Clicks the i-th listed choice on the open screen, as the player. */
    static void choose(Game g, int i) { assertTrue(g.clickScreen(screen().getGuiLeft() + 25 * i + 20, screen().getGuiTop() + 24)); }

    /**
     * Renders a new frame first, so the check sees the status after the latest tick rather than an
     * older frame.
     */
    static boolean says(String text) { return Minecraft.m_91087_().renderScreen().drew(text); }

    static BlockState at(Game g, int x, int z) { return g.level.m_8055_(new BlockPos(x, 64, z)); }

    /**
     * The cast requires a CropBlock; age picks the growth stage of the returned state.
     */
    static BlockState crop(Block b, int age) { return ((CropBlock) b).m_52289_(age); }

    /**
     * compareTo ignores scale, so "48" also matches a stored 48.0 or 48.00.
     */
    static boolean store(String n) { return new BigDecimal(n).compareTo(Qdc_Api.getParticleAmount(ParticleType.NATURE)) == 0; }

    /** Farmland under the last row of the area (reached in one sweep only at the core's speed). */
    static void farmland(Game g) {
        // Only row z -9 gets farmland at y 63, so every other cell of the area has air below and
        // stays unplanted.
        for (int x = -4; x <= 4; x++) g.place(new BlockPos(x, 63, -9), Blocks.f_50093_.m_49966_());
    }

    @Test
    void planterPlantsChosenSeedOnFarmlandAndPaysEach() {
        Game g = machine(ItemInit.CROP_PLANTER, 100);
        farmland(g);
        // This cell is occupied, so the planter must skip it even though farmland lies under it.
        g.place(new BlockPos(2, 64, -9), Blocks.f_50652_.m_49966_());  // taken
        choose(g, 1);  // beetroot seeds
        g.tick(SWEEP);
        // Eight cells get an age-0 crop of the chosen seed; x 2 keeps the block put there.
        for (int x = -4; x <= 4; x++)
            assertEquals(x == 2 ? Blocks.f_50652_.m_49966_() : crop(Blocks.f_50444_, 0), at(g, x, -9));
        assertEquals(Blocks.f_50016_, at(g, 0, -8).m_60734_());  // no farmland below
        // 100 - 8 seeds * 6.5 = 48.
        assertTrue(store("48"));  // per seed: its NATURE 1.5 (its MANA left out) + charge 5
        assertTrue(says("Idle... 0%"));
    }

    @Test
    void planterWithoutParticlesPlantsNothingUntilStoreIsFilled() {
        Game g = machine(ItemInit.CROP_PLANTER, 6);  // one seed costs 6.5
        farmland(g);
        Qdc_Api.setItemDiscovered(Items.f_42404_, false);
        // Reopening the screen rebuilds the choice list, so beetroot seeds move to index 0.
        g.rightClick(M);  // wheat seeds no longer listed
        choose(g, 0);  // beetroot seeds
        g.tick(SWEEP);
        for (int x = -4; x <= 4; x++) assertEquals(Blocks.f_50016_, at(g, x, -9).m_60734_());
        assertTrue(store("6"));
        assertTrue(says("No Particles!!!!"));
        // 6 + 1 = 7 pays for one seed at 6.5.
        Qdc_Api.addParticles(pc(1));  // one seed now
        // The long idle, then one full sweep at 4 ticks a cell.
        g.tick(IDLE + 81 * 4);
        // The sweep reaches x -4 of the last row before x -3, so the one affordable seed lands
        // there and the next cell stays empty.
        assertEquals(Blocks.f_50444_, at(g, -4, -9).m_60734_());
        assertEquals(Blocks.f_50016_, at(g, -3, -9).m_60734_());
        // 7 - 6.5 = 0.5.
        assertTrue(store("0.5"));
    }

    @Test
    void harvesterFillsChestAboveWithRipeCropsOfTheChoice() {
        Game g = machine(ItemInit.CROP_HARVESTER, 100);
        g.place(M.m_7494_(), Blocks.f_50087_.m_49966_());
        // Three ripe wheat crops at x -1..1; the crops placed after them are unripe wheat and
        // beetroot at two ages, kept for the later checks.
        for (int x = -1; x <= 1; x++) g.place(new BlockPos(x, 64, -9), crop(Blocks.f_50092_, 7));
        g.place(new BlockPos(2, 64, -9), crop(Blocks.f_50092_, 6));
        g.place(new BlockPos(3, 64, -9), crop(Blocks.f_50444_, 3));
        g.place(new BlockPos(-2, 64, -9), crop(Blocks.f_50444_, 2));
        choose(g, 0);  // wheat
        // 425 - 96 = 329 ticks.
        g.tick(SWEEP - 96);
        assertEquals(crop(Blocks.f_50092_, 7), at(g, 0, -9));  // not yet: the first idle is 100 ticks, not one 4-tick step
        g.tick(96);
        ChestBlockEntity chest = (ChestBlockEntity) g.level.m_7702_(M.m_7494_());
        // Each harvested crop yields one crop item and one seed, stacked in slots 0 and 1.
        assertEquals("3 wheat", chest.m_8020_(0).toString());
        assertEquals("3 wheat_seeds", chest.m_8020_(1).toString());
        for (int x = -1; x <= 1; x++) assertEquals(Blocks.f_50016_, at(g, x, -9).m_60734_());
        // The age-6 wheat is left standing, and beetroot is ignored while wheat is chosen.
        assertEquals(crop(Blocks.f_50092_, 6), at(g, 2, -9));
        assertEquals(crop(Blocks.f_50444_, 3), at(g, 3, -9));
        // 100 - 3 harvests * 5 = 85.
        assertTrue(store("85"));
        choose(g, 1);  // beetroot
        // Only the age-3 beetroot is taken; the age-2 one stays.
        g.tick(IDLE + 81 * 4);
        assertEquals(Blocks.f_50016_, at(g, 3, -9).m_60734_());
        assertEquals(crop(Blocks.f_50444_, 2), at(g, -2, -9));
        assertEquals("1 beetroot", chest.m_8020_(2).toString());
        assertEquals("1 beetroot_seeds", chest.m_8020_(3).toString());
        // 85 - 5 = 80 for the one beetroot.
        assertTrue(store("80"));
    }

    @Test
    void harvesterWaitsWithoutChestOrRoomOrRedstone() {
        Game g = machine(ItemInit.CROP_HARVESTER, 100);
        g.place(new BlockPos(0, 64, -1), crop(Blocks.f_50092_, 7));
        choose(g, 0);
        g.tick(SWEEP);
        assertTrue(says("Chest not found!!"));
        g.place(M.m_7494_(), Blocks.f_50087_.m_49966_());
        ChestBlockEntity chest = (ChestBlockEntity) g.level.m_7702_(M.m_7494_());
        // All 27 slots hold full stacks of 64, so no harvest can fit.
        for (int i = 0; i < 27; i++) chest.m_6836_(i, new ItemStack(Items.f_42594_, 64));
        g.tick(SWEEP);
        assertTrue(says("Chest is full!!"));
        // While the chest is full the crop stays and nothing is paid.
        assertEquals(crop(Blocks.f_50092_, 7), at(g, 0, -1));
        assertTrue(store("100"));
        // Air below M removes the machine's power; one tick is enough for the status to change.
        g.place(M.m_7495_(), Blocks.f_50016_.m_49966_());
        g.tick(1);
        assertTrue(says("No redstone signal!!"));
    }

    @Test
    void saveAndLoadKeepCoreAndChoice() {
        for (RegistryObject<Item> machine : List.of(ItemInit.CROP_PLANTER, ItemInit.CROP_HARVESTER)) {
            boolean planter = machine == ItemInit.CROP_PLANTER;
            // An empty store keeps the first world from doing any work before its state is saved.
            Game g = machine(machine, 0);
            choose(g, 1);  // beetroot (seeds)
            BlockState state = g.level.m_8055_(M);
            // The block entity's saved tag, which carries the core and the chosen entry across to
            // the new world.
            var tag = g.level.m_7702_(M).m_187480_();

            // No reset here; the first world left the store at 0, so the add below makes it 100.
            Game g2 = Game.load("com.valrano.qdc.ValraNo");  // a new world, same spot
            Qdc_Api.addParticles(pc(100));
            g2.place(M.m_7495_(), Blocks.f_50330_.m_49966_());
            g2.place(M, state);
            // Rebuilds the block entity at M from the saved state and tag.
            g2.level.m_151523_(BlockEntity.m_155241_(M, state, tag));  // the chunk is loaded again
            g2.place(M.m_7494_(), Blocks.f_50087_.m_49966_());
            farmland(g2);
            g2.place(new BlockPos(1, 64, -9), crop(Blocks.f_50444_, 3));
            g2.rightClick(M);
            assertTrue(says(planter ? "Beetroot Seeds" : "Beetroot"));
            g2.tick(SWEEP);  // only at the core's speed
            // The planter plants beetroot seeds at x -4, the first farmland cell reached; the
            // harvester clears the age-3 beetroot at x 1.
            assertEquals(planter ? Blocks.f_50444_ : Blocks.f_50016_, at(g2, planter ? -4 : 1, -9).m_60734_());
        }
    }
}
