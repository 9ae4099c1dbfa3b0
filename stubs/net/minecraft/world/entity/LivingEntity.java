// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new LinkedHashMap<>(); // activeEffects

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /** addEffect */
    public final boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    /**
     * addEffect with a source: a new effect is stored; an effect already present takes the new
     * one's values when it is stronger, or as strong and longer (MobEffectInstance.m_19558_ update).
     */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // No canBeAffected check here; the real method refuses effects the entity is immune to,
        // such as poison on undead.
        MobEffectInstance old = f_20945_.get(effect.m_19544_());
        if (old == null) {
            f_20945_.put(effect.m_19544_(), effect);
            return true;
        }
        return old.m_19558_(effect);
    }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return f_20945_.get(effect);
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return f_20945_.containsKey(effect);
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21221_() {
        return f_20945_.values();
    }

    /** tick: also counts the active effects down and drops the ones that ran out */
    @Override
    public void m_8119_() {
        super.m_8119_();
        f_20945_.values().removeIf(e -> !e.tickDown());
    }

    /** getItemBySlot */
    public abstract ItemStack m_6844_(EquipmentSlot slot);

    /** setItemSlot */
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
}
