// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.effect;

import java.util.Objects;

/** An effect with a duration (ticks) and an amplifier (0 = level I). */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getEffect */
    public MobEffect m_19544_() { return effect; }

    /** getDuration */
    public int m_19557_() { return duration; }

    /** getDescriptionId */
    public String m_19576_() { return effect.m_19481_(); }

    /** update: takes the other's values where it is stronger or, at the same amplifier, longer */
    public boolean m_19558_(MobEffectInstance other) {
        // Unlike the real update: no hidden effect, ambient or visibility, and -1 is shortest, not
        // infinite.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        return changed;
    }

    /** Host part: one tick passes; false when the effect has run out. */
    public boolean tickDown() { return --duration > 0; }

    @Override public String toString() {
        return m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration && m.amplifier == amplifier;
    }

    @Override public int hashCode() { return Objects.hash(effect, duration, amplifier); }
}
