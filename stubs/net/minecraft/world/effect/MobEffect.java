// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.effect;

/** A status effect kind. */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    String descriptionId = "effect.unregistered";

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** getCategory */
    public MobEffectCategory m_19483_() { return category; }

    /** getColor */
    public int m_19484_() { return color; }

    /** getDescriptionId: "effect.minecraft.<name>" */
    public String m_19481_() { return descriptionId; }

    @Override public String toString() { return descriptionId; }
}
