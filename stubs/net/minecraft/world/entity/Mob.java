// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final ItemStack[] f_21350_ = {ItemStack.f_41583_, ItemStack.f_41583_}; // handItems
    private final ItemStack[] f_21351_ = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_}; // armorItems

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21350_[slot.m_20749_()] : f_21351_[slot.m_20749_()];
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // This stub only stores the stack, while Minecraft's Mob also rejects null and runs its
        // equip handling.
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) f_21350_[slot.m_20749_()] = stack;
        else f_21351_[slot.m_20749_()] = stack;
    }
}
