// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/** A few vanilla potions (registry names "minecraft:<name>"), with vanilla's durations in ticks. */
public class Potions {
    /** Host part: the potion registry (id -> potion). */
    public static final Map<ResourceLocation, Potion> REGISTRY = new LinkedHashMap<>();

    /** empty */
    public static final Potion f_43598_ = register("empty", new Potion());
    /** swiftness: speed for 3 minutes */
    public static final Potion f_43612_ = register("swiftness", new Potion(new MobEffectInstance(MobEffects.f_19596_, 3600)));

    /** Registered without a field here; found by name through REGISTRY. */
    static {
        register("water", new Potion());
        register("water_breathing", new Potion(new MobEffectInstance(MobEffects.f_19608_, 3600)));
        register("healing", new Potion(new MobEffectInstance(MobEffects.f_19601_, 1)));
    }

    private static Potion register(String name, Potion potion) {
        REGISTRY.put(new ResourceLocation("minecraft", name), potion);
        return potion;
    }

    static ResourceLocation idOf(Potion potion) {
        for (Map.Entry<ResourceLocation, Potion> e : REGISTRY.entrySet()) {
            if (e.getValue() == potion) return e.getKey();
        }
        return null;
    }
}
