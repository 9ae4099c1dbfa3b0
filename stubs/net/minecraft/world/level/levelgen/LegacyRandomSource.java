// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

/** The 48-bit linear congruential generator (the same sequence as java.util.Random for a seed). */
public class LegacyRandomSource implements RandomSource {
    private static final long MULTIPLIER = 0x5DEECE66DL;
    private static final long INCREMENT = 0xBL;
    private static final long MASK = (1L << 48) - 1;

    private long seed;

    public LegacyRandomSource(long seed) {
        m_188584_(seed);
    }

    /** setSeed */
    public void m_188584_(long seed) {
        this.seed = (seed ^ MULTIPLIER) & MASK;
    }

    /** next(bits) */
    public int m_64707_(int bits) {
        // Minecraft's throws on concurrent use; this plain long does not check.
        seed = seed * MULTIPLIER + INCREMENT & MASK;
        return (int) (seed >>> 48 - bits);
    }

    @Override
    public int m_188503_(int bound) {
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        if ((bound & -bound) == bound) return (int) ((long) bound * m_64707_(31) >> 31);
        int bits, val;
        do {
            bits = m_64707_(31);
            val = bits % bound;
        } while (bits - val + (bound - 1) < 0);
        return val;
    }

    @Override
    public float m_188501_() { return m_64707_(24) * 5.9604645E-8F; }
}
