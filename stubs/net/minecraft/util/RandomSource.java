// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

/** A seeded pseudo-random source. */
public interface RandomSource {
    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        return new LegacyRandomSource(seed);
    }

    /** nextInt(bound): 0 (inclusive) to bound (exclusive); bound must be positive */
    int m_188503_(int bound);

    /** nextFloat: 0 to 1 */
    float m_188501_();
}
