// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.network.chat.MutableComponent;

/** A few vanilla effects (registry names "minecraft:<name>"). */
public class MobEffects {
    /** speed (MOVEMENT_SPEED) */
    public static final MobEffect f_19596_ = register("speed", "Speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751));
    /** instant_health (HEAL) */
    public static final MobEffect f_19601_ = register("instant_health", "Instant Health", new MobEffect(MobEffectCategory.BENEFICIAL, 16262179));
    /** water_breathing */
    public static final MobEffect f_19608_ = register("water_breathing", "Water Breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 10017472));

    private static MobEffect register(String name, String english, MobEffect effect) {
        // The real effect derives this id from its registry name.
        effect.descriptionId = "effect.minecraft." + name;
        MutableComponent.LANGUAGE.put(effect.descriptionId, english);
        return effect;
    }
}
