/*
 * Checks the auto disassembler, which pulls stacks from a chest above it and turns them into
 * particles for the shared Qdc_Api store, and the item repairer, which spends NATURE to mend the
 * tool in its slot. open() resets the store, loads the mod, seeds NATURE, places the machine and
 * opens its screen; power() and chest() then add the powering block beside it and the chest above
 * it. The last test fills every menu slot and shift-clicks slot 0 of four machines to check that
 * no items appear or vanish.
 */
package com.valrano.qdc;

import static com.qdc_mod.qdc.API.ENUMS.ParticleType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS.ParticleType;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.valrano.qdc.core.init.ItemInit;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class DisassemblerRepairerTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Set by open(); JUnit makes a new test instance for each test, so each test has its own Game.
     */
    Game g;

    /** New game, `nature` NATURE in the store, the machine placed and opened. */
    void open(RegistryObject<Item> machine, float nature) {
        Qdc_Api.reset();
        g = Game.load("com.valrano.qdc.ValraNo");
        add(nature);
        g.placeBlock(POS, machine.get(), Direction.NORTH);
        g.rightClick(POS);
    }

    static void add(float nature) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(NATURE, nature));
        Qdc_Api.addParticles(pc);
    }

    /**
     * Compares as a double within 1e-6; the failure message names the particle type.
     */
    static void has(ParticleType t, double v) { assertEquals(v, Qdc_Api.getParticleAmount(t).doubleValue(), 1e-6, t.name()); }

    AbstractContainerScreen<?> screen() { return (AbstractContainerScreen<?>) MC.f_91080_; }

    /** A chest above the machine holding the stacks, slot by slot. */
    ChestBlockEntity chest(ItemStack... stacks) {
        g.place(POS.m_7494_(), Blocks.f_50087_.m_49966_());
        ChestBlockEntity c = (ChestBlockEntity) g.level.m_7702_(POS.m_7494_());
        // The stacks fill slots 0, 1, 2 and so on in order; later slots stay empty.
        for (int i = 0; i < stacks.length; i++) c.m_6836_(i, stacks[i]);
        return c;
    }

    /**
     * Until this block is placed beside it the machine reports no redstone signal.
     */
    void power() { g.place(POS.m_122029_(), Blocks.f_50330_.m_49966_()); }

    @Test
    void disassemblerTurnsChestStacksIntoParticles() {
        open(ItemInit.DISASSEMBLER, 1f);
        power();
        // Slot 0 holds an item without particles, slot 1 four seeds, slot 2 three coal.
        ChestBlockEntity c = chest(new ItemStack(Items.f_42390_), new ItemStack(Items.f_42404_, 4), new ItemStack(Items.f_42413_, 3));
        // Without a core the steps fall at ticks 116 and 132, so 140 ticks give exactly two steps;
        // they empty slots 1 and 2 whole and pass over slot 0.
        g.tick(140); // the first idle is 100 ticks, then a step every 16
        assertTrue(c.m_8020_(0).m_150930_(Items.f_42390_), "an item without particles stays");
        assertTrue(c.m_8020_(1).m_41619_() && c.m_8020_(2).m_41619_());
        // 1 + 4 seeds * 1.5 + 3 coal * 4 - two steps' charge of 0.5; mana is dropped
        has(NATURE, 18);
        // One METAL per coal.
        has(METAL, 3);
        has(MANA, 0);
        // lastFrame is the frame just drawn by renderScreen on the left of the &&.
        assertTrue(MC.renderScreen().drew("Auto Disassembler") && MC.lastFrame.drew("Working... "));
    }

    @Test
    void disassemblerStatusLinesAndNoParticlesPause() {
        open(ItemInit.DISASSEMBLER, 0f);
        g.tick(40);
        assertTrue(MC.renderScreen().drew("No redstone signal!!"));
        power();
        // One tick after power is enough for the status to move on to the missing chest.
        g.tick(1);
        assertTrue(MC.renderScreen().drew("Chest not found!!"));
        ChestBlockEntity c = chest(new ItemStack(Items.f_42404_, 4));
        g.tick(124); // idle 100, first step at 116
        assertEquals(4, c.m_8020_(0).m_41613_(), "no pull without the charge");
        assertTrue(MC.renderScreen().drew("No Particles!!!!"));
        // 0.5 is exactly one step's charge.
        add(0.5f);
        // The next step falls at tick 132.
        g.tick(16);
        assertTrue(c.m_8020_(0).m_41619_());
        // 4 seeds * 1.5 = 6; the added 0.5 went on the charge.
        has(NATURE, 6);
    }

    @Test
    void coreInSlotSpeedsTheDisassembler() {
        open(ItemInit.DISASSEMBLER, 1f);
        g.player.m_150109_().m_6836_(0, new ItemStack(Qdc_Api.QdcItems.machineCores.core_gold));
        screen().clickSlot(28, 0, false); // pick up from the hotbar, put into the core slot
        screen().clickSlot(0, 0, false);
        power();
        ChestBlockEntity c = chest(new ItemStack(Items.f_42404_, 4));
        // speed 3: the first idle keeps its 100 ticks, then a step every 16 - 6 = 10 ticks
        g.tick(109);
        assertEquals(4, c.m_8020_(0).m_41613_());
        g.tick(1);
        assertTrue(c.m_8020_(0).m_41619_());
    }

    @Test
    void repairerMendsToFullAndStopsWhenStoreRunsOut() {
        open(ItemInit.REPAIRER, 30f);
        ItemStack pick = new ItemStack(Items.f_42390_);
        pick.m_41721_(5);
        g.player.m_150109_().m_6836_(0, pick);
        // Shift-click moves the damaged tool from the hotbar into the machine slot.
        screen().clickSlot(28, 0, true);
        g.tick(100);
        ItemStack in = screen().m_6262_().m_38853_(0).m_7993_();
        assertEquals(2, in.m_41773_(), "three points paid with 3 * 10 NATURE");
        has(NATURE, 0);
        int max = in.m_41776_();
        // The line shows remaining over maximum durability, max - 2 of max here.
        assertTrue(MC.renderScreen().drew("Item Repairer") && MC.lastFrame.drew((max - 2) + "/" + max));
        add(100f);
        g.tick(100);
        assertEquals(0, in.m_41773_());
        // 100 - 2 points * 10 = 80.
        has(NATURE, 80); // a mended tool costs nothing more
        // shift-clicked out whole, the tool leaves the machine and its durability line goes with it
        screen().clickSlot(0, 0, true);
        assertTrue(g.player.m_150109_().m_8020_(8).m_150930_(Items.f_42390_)); // the last hotbar slot
        assertFalse(MC.renderScreen().drew(max + "/" + max));
    }

    /** Shift-click of a machine slot's stack that only partly fits in the player's slots. */
    @Test
    void shiftClickOutOfMachineSlotDoesNotDuplicate() {
        for (RegistryObject<Item> machine : List.of(ItemInit.REPAIRER, ItemInit.POTION_MACHINE,
                ItemInit.MOB_TRAP, ItemInit.GEN_ITEM_ENERGIZER)) {
            open(machine, 0f);
            var menu = screen().m_6262_();
            // Every slot but 0 gets a full stack of another item, so none can take the clicked
            // stack.
            for (int i = 1; i < menu.f_38839_.size(); i++)
                menu.m_38853_(i).m_5852_(new ItemStack(Items.f_41905_, 64));
            // Leaves room for exactly 10 more in the last player slot, the only slot that can take
            // any of the 64.
            menu.m_38853_(menu.f_38839_.size() - 1).m_5852_(new ItemStack(Items.f_42329_, 54)); // last player slot
            menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42329_, 64));
            screen().clickSlot(0, 0, true);
            int dirt = 0;
            for (int i = 0; i < menu.f_38839_.size(); i++) {
                ItemStack s = menu.m_38853_(i).m_7993_();
                if (s.m_150930_(Items.f_42329_)) dirt += s.m_41613_();
            }
            // 54 + 64 = 118 before the click, so the total must be unchanged.
            assertEquals(118, dirt, machine.getId().toString());
            // 64 - 10 moved = 54 left in slot 0.
            assertEquals(54, menu.m_38853_(0).m_7993_().m_41613_(), machine.getId().toString());
        }
    }
}
