// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

/** The 48-bit linear congruential generator (the same sequence as java.util.Random for a seed). */
public class LegacyRandomSource implements RandomSource {
    private static final long MULTIPLIER = 0x5DEECE66DL;
    private static final long INCREMENT = 0xBL;
    private static final long MASK = (1L << 48) - 1;

    private long seed;
    private double nextGaussian;
    private boolean haveNextGaussian;

    public LegacyRandomSource(long seed) {
        m_188584_(seed);
    }

    @Override
    public void m_188584_(long seed) {
        this.seed = (seed ^ MULTIPLIER) & MASK;
        this.haveNextGaussian = false;
    }

    /** next(bits) */
    public int m_64707_(int bits) {
        seed = seed * MULTIPLIER + INCREMENT & MASK;
        return (int) (seed >>> 48 - bits);
    }

    @Override
    public int m_188502_() { return m_64707_(32); }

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
    public long m_188505_() { return ((long) m_64707_(32) << 32) + m_64707_(32); }

    @Override
    public boolean m_188499_() { return m_64707_(1) != 0; }

    @Override
    public float m_188501_() { return m_64707_(24) * 5.9604645E-8F; }

    @Override
    public double m_188500_() { return (((long) m_64707_(26) << 27) + m_64707_(27)) * 0x1.0p-53; }

    @Override
    public double m_188583_() {
        if (haveNextGaussian) {
            haveNextGaussian = false;
            return nextGaussian;
        }
        double a, b, s;
        do {
            a = 2.0D * m_188500_() - 1.0D;
            b = 2.0D * m_188500_() - 1.0D;
            s = a * a + b * b;
        } while (s >= 1.0D || s == 0.0D);
        double m = Math.sqrt(-2.0D * Math.log(s) / s);
        nextGaussian = b * m;
        haveNextGaussian = true;
        return a * m;
    }
}
