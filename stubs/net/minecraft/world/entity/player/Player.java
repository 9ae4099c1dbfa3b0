// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory f_36093_ = new Inventory(this); // inventory
    /** containerMenu: the open menu; null while none is open (the stand-in has no InventoryMenu) */
    public AbstractContainerMenu f_36095_;

    /** The real one also takes a GameProfile; the stand-in has none. */
    public Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.f_20532_, level);
        // Vanilla places the player one block above pos; this stub keeps the y as given.
        this.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        this.m_146922_(yRot);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return f_36093_;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return f_36093_.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return f_36093_.f_35976_.get(0);
        return f_36093_.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) f_36093_.m_6836_(f_36093_.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) f_36093_.f_35976_.set(0, stack);
        else f_36093_.f_35975_.set(slot.m_20749_(), stack);
    }
}
