// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.ImmutableList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

/** A potion kind: its effects. */
public class Potion {
    private final ImmutableList<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this(null, effects); }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
        // Name ignored here; Minecraft uses it in the translation key.
        this.effects = ImmutableList.copyOf(effects);
    }

    /** byName: the registered potion, or EMPTY */
    public static Potion m_43489_(String name) {
        ResourceLocation id = ResourceLocation.m_135820_(name);
        Potion p = id == null ? null : Potions.REGISTRY.get(id);
        return p == null ? Potions.f_43598_ : p;
    }

    /** getEffects */
    public List<MobEffectInstance> m_43488_() { return effects; }

    @Override public String toString() { return String.valueOf(Potions.idOf(this)); }
}
