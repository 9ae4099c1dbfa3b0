// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

/** A seeded pseudo-random source. */
public interface RandomSource {
    /** create: a source with a fresh random seed */
    static RandomSource m_216327_() {
        return new LegacyRandomSource(new java.util.Random().nextLong());
    }

    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        return new LegacyRandomSource(seed);
    }

    /** setSeed */
    void m_188584_(long seed);

    /** nextInt */
    int m_188502_();

    /** nextInt(bound): 0 (inclusive) to bound (exclusive); bound must be positive */
    int m_188503_(int bound);

    /** nextLong */
    long m_188505_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat: 0 to 1 */
    float m_188501_();

    /** nextDouble: 0 to 1 */
    double m_188500_();

    /** nextGaussian */
    double m_188583_();

    /** nextInt(origin, bound): origin (inclusive) to bound (exclusive) */
    default int m_216339_(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + m_188503_(bound - origin);
    }

    /** nextIntBetweenInclusive(min, max) */
    default int m_216332_(int min, int max) {
        return m_188503_(max - min + 1) + min;
    }
}
