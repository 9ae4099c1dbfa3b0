// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.nbt;

/** A number tag (byte, short, int, long, float, double). */
public abstract class NumericTag implements Tag {
    /** getAsNumber */
    public abstract Number m_8103_();

    /** getAsInt */
    public int m_7047_() { return m_8103_().intValue(); }
    /** getAsByte */
    public byte m_7063_() { return m_8103_().byteValue(); }
    /** getAsDouble */
    public double m_7061_() { return m_8103_().doubleValue(); }

    @Override public String m_7916_() { return String.valueOf(m_8103_()); }
    @Override public String toString() { return m_7916_(); }
    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
    }
    @Override public int hashCode() { return m_8103_().hashCode(); }
}
