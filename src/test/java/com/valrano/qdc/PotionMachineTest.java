/*
 * Tests the potion machine, which spends NATURE from the Qdc_Api store to give every player on the
 * server the effect of the potion in its slot. open resets the store, adds NATURE, places the
 * machine and opens it. It also stores the game in the field g that the other helpers read, so
 * each test must call open first. insertSwiftness and apply then work through the open screen.
 */
package com.valrano.qdc;

import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.ENUMS.ParticleType;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.valrano.qdc.core.init.ItemInit;
import java.math.BigDecimal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;
import standin.Game;

class PotionMachineTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Minecraft MC = Minecraft.m_91087_();
    Game g;

    /** New game with `nature` NATURE in the store, the machine placed and opened. */
    void open(float nature) {
        Qdc_Api.reset();
        g = Game.load("com.valrano.qdc.ValraNo");
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ParticleType.NATURE, nature));
        Qdc_Api.addParticles(pc);
        g.placeBlock(POS, ItemInit.POTION_MACHINE.get(), Direction.NORTH);
        g.rightClick(POS);
    }

    AbstractContainerScreen<?> screen() { return (AbstractContainerScreen<?>) MC.f_91080_; }

    /** The player shift-clicks a potion of swiftness from the hotbar into the machine slot. */
    void insertSwiftness() {
        g.player.m_150109_().m_6836_(0, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43612_));
        // Slot 28 is the menu index of hotbar 0, where the potion was put; a shift-click moves it
        // into the machine slot.
        screen().clickSlot(28, 0, true);
    }

    /** Clicks the Apply button (relX + 3, relY + 50, 50 x 20). */
    void apply() {
        MC.renderScreen();
        // relX and relY are the top-left corner of the centred screen. The point relX + 10, relY +
        // 55 lies inside the 50 x 20 button that starts at relX + 3, relY + 50.
        g.clickScreen((MC.guiScaledWidth - screen().getXSize()) / 2 + 10, (MC.guiScaledHeight - screen().getYSize()) / 2 + 55);
    }

    BigDecimal nature() { return Qdc_Api.getParticleAmount(ParticleType.NATURE); }

    @Test
    void applyGivesEveryPlayerTheEffectFor36000TicksAndPays() {
        open(30000f);
        // A second player is added to the server's list to show the effect reaches players other
        // than the one who clicked.
        ServerPlayer other = new ServerPlayer(g.server, g.level);
        g.server.m_6846_().addPlayer(other);
        insertSwiftness();
        assertTrue(MC.renderScreen().drew("Potion Machine"));
        assertTrue(MC.lastFrame.drew("Cost: 25.0k / 30 minutes"));
        apply();
        for (ServerPlayer p : new ServerPlayer[] {g.player, other}) {
            MobEffectInstance e = p.m_21124_(MobEffects.f_19596_);
            assertNotNull(e);
            assertEquals(36000, e.m_19557_());
        }
        // 30000 minus the 25000 cost leaves 5000.
        assertEquals(0, nature().compareTo(new BigDecimal("5000")));
        assertEquals(Items.f_42589_, screen().m_6262_().m_38853_(0).m_7993_().m_41720_(), "the potion stays");
    }

    @Test
    void applyWithTooFewParticlesGivesNothing() {
        // 24999 is one below the 25000 cost.
        open(24999f);
        insertSwiftness();
        apply();
        assertFalse(g.player.m_21023_(MobEffects.f_19596_));
        assertEquals(0, nature().compareTo(new BigDecimal("24999")));
    }

    @Test
    void applyWithEmptySlotCostsNothing() {
        open(30000f);
        // With no potion in the slot, the click gives no effects and takes no NATURE.
        apply();
        assertTrue(g.player.m_21221_().isEmpty());
        assertEquals(0, nature().compareTo(new BigDecimal("30000")));
    }
}
