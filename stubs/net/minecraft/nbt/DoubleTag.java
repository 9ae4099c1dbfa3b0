// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.nbt;

/** A double value (type id 6). */
public class DoubleTag extends NumericTag {
    private final double data;

    private DoubleTag(double data) { this.data = data; }

    /** valueOf */
    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }

    @Override public Number m_8103_() { return data; }
    @Override public byte m_7060_() { return TAG_DOUBLE; }
    @Override public DoubleTag m_6426_() { return this; }
}
