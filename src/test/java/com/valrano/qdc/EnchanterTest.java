/*
 * Checks the enchanter: a roll fills the block entity's preview lists and cost, and an enchant
 * applies that preview to the item in slot 0 and takes NATURE from the shared store. open() resets
 * the store, places the enchanter plus quantum libraries at the given offsets, opens the screen
 * and keeps the block entity in te so tests read its fields directly. roll() and enchant() click
 * screen positions worked out from the centred GUI.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.valrano.qdc.common._1_tile_entities.tile_entity_enchanter;
import com.valrano.qdc.core.init.ItemInit;
import java.math.BigDecimal;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import org.junit.jupiter.api.Test;
import standin.Game;

class EnchanterTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Minecraft MC = Minecraft.m_91087_();
    Game g;
    tile_entity_enchanter te;

    /** New game with the store holding `nature` NATURE particles, the enchanter placed and opened. */
    void open(float nature, int... ring) {
        Qdc_Api.reset();
        g = Game.load("com.valrano.qdc.ValraNo");
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, nature));
        Qdc_Api.addParticles(pc);
        g.placeBlock(POS, ItemInit.ENCHANTER.get(), Direction.NORTH);
        // ring is read as x, y, z offset triples from POS, so its length must be a multiple of 3.
        for (int i = 0; i < ring.length; i += 3)
            g.placeBlock(POS.m_7918_(ring[i], ring[i + 1], ring[i + 2]), ItemInit.QUANTUM_LIBRARY.get(), Direction.NORTH);
        g.rightClick(POS);
        te = (tile_entity_enchanter) g.level.m_7702_(POS);
    }

    AbstractContainerScreen<?> screen() { return (AbstractContainerScreen<?>) MC.f_91080_; }

    /** The player puts the item from the hotbar into the machine slot by two clicks. */
    void insert(Item item) {
        g.player.m_150109_().m_6836_(0, new ItemStack(item));
        screen().clickSlot(28, 0, false);
        screen().clickSlot(0, 0, false);
    }

    /**
     * Centres the GUI: (scaled width - GUI width) / 2; top() does the same vertically.
     */
    int left() { return (MC.guiScaledWidth - screen().getXSize()) / 2; }
    int top() { return (MC.guiScaledHeight - screen().getYSize()) / 2; }
    /**
     * Renders after the click so lastFrame shows the new preview.
     */
    void roll() { g.clickScreen(left() + 28, top() + 40); MC.renderScreen(); }
    /**
     * Renders before the click, so the click meets the buttons the current state shows.
     */
    void enchant() { MC.renderScreen(); g.clickScreen(left() + 28, top() + 60); }
    BigDecimal nature() { return Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE); }

    @Test
    void rollThenEnchantPutsPreviewOnSwordAndPays() {
        // A store large enough that the cost never blocks the enchant.
        open(1_000_000f);
        insert(Items.f_42388_);
        roll();
        assertTrue(te.hasEnchantments());
        int levels = te.enchantmentLevel.stream().mapToInt(Integer::intValue).sum();
        assertTrue(MC.lastFrame.drew("Cost: " + te.cost + "K"));
        // both buttons show (enchant is pressed below) with their names from en_us.json, no raw key
        assertTrue(MC.lastFrame.drew("Random") && !MC.lastFrame.drew("enchanter_"));
        // cost counts thousands of NATURE, 2.5 per level: three levels show 7.5K.
        assertEquals(2.5f * levels, te.cost, 1e-4);
        assertTrue(MC.lastFrame.drew(te.enchantmentLevel.get(0) + " " + te.enchantmentName.get(0)));
        enchant();
        ItemStack sword = te.itemHandler.getStackInSlot(0);
        Map<Enchantment, Integer> on = EnchantmentHelper.m_44831_(sword);
        assertEquals(te.enchantmentLevel.size(), on.size());
        assertEquals(levels, on.values().stream().mapToInt(Integer::intValue).sum());
        // Paid 1000 * cost, 2500 per level; three levels leave 992500.
        assertEquals(0, nature().compareTo(BigDecimal.valueOf(1_000_000 - 2500L * levels)));
        // the enchanted sword hides the enchant button: a second click changes nothing
        enchant();
        assertEquals(0, nature().compareTo(BigDecimal.valueOf(1_000_000 - 2500L * levels)));
    }

    @Test
    void bookBecomesEnchantedBook() {
        open(1_000_000f);
        insert(Items.f_42517_);
        roll();
        enchant();
        ItemStack book = te.itemHandler.getStackInSlot(0);
        // A book comes back as an enchanted book carrying the same number of enchantments.
        assertSame(Items.f_42690_, book.m_41720_());
        assertEquals(te.enchantmentLevel.size(), EnchantmentHelper.m_44831_(book).size());
    }

    @Test
    void withoutParticlesItemUnchanged() {
        open(0f);
        insert(Items.f_42388_);
        roll();
        // Rolling costs nothing, so it works on an empty store.
        assertTrue(te.hasEnchantments());
        enchant();
        // Without particles the enchant leaves the item bare and takes nothing.
        assertFalse(te.itemHandler.getStackInSlot(0).m_41793_());
        assertEquals(0, nature().signum());
    }

    @Test
    void eachCornerLibraryCountsOnce() {
        // One library per corner of the 5 by 5 square, one above the enchanter's level.
        int[][] corners = {{-2, -2}, {2, -2}, {2, 2}, {-2, 2}};
        for (int[] c : corners) {
            open(0f, c[0], 1, c[1]);
            assertTrue(MC.lastFrame.drew("Num Of Libraries: 1"), "corner " + c[0] + "," + c[1] + ": " + MC.lastFrame.strings);
        }
        // All four corners at the enchanter's level, each counted once.
        open(0f, -2, 0, -2, 2, 0, -2, 2, 0, 2, -2, 0, 2);
        assertTrue(MC.lastFrame.drew("Num Of Libraries: 4"), MC.lastFrame.strings.toString());
    }

    @Test
    void moreLibrariesAllowMoreEnchantmentsPerRoll() {
        open(0f);
        insert(Items.f_42388_);
        // With no library each of 40 rolls gives exactly one enchantment.
        for (int i = 0; i < 40; i++) {
            roll();
            assertEquals(1, te.enchantmentLevel.size());
        }
        // 16 border cells of the 5 by 5 square, three heights each, three ints per library: 144
        // ints for 48 libraries.
        int[] ring = new int[16 * 3 * 3];
        int n = 0;
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                if (Math.abs(x) == 2 || Math.abs(z) == 2)
                    for (int y = 0; y < 3; y++) { ring[n++] = x; ring[n++] = y; ring[n++] = z; }
        open(0f, ring);
        assertTrue(MC.lastFrame.drew("Num Of Libraries: 48"), MC.lastFrame.strings.toString());
        insert(Items.f_42388_);
        int most = 0;
        for (int i = 0; i < 40; i++) {
            roll();
            most = Math.max(most, te.enchantmentLevel.size());
        }
        // Rolls are random, so only a floor over 40 rolls is checked.
        assertTrue(most >= 2, "most per roll: " + most);
    }
}
