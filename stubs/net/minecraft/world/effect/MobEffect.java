// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.effect;

/** A status effect kind. */
public class MobEffect {
    String descriptionId = "effect.unregistered";

    /**
     * Category and colour are ignored here; the real effect keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** getDescriptionId: "effect.minecraft.<name>" */
    public String m_19481_() { return descriptionId; }

    @Override public String toString() { return descriptionId; }
}
