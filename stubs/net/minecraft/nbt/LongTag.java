// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.nbt;

/** A long value (type id 4). */
public class LongTag extends NumericTag {
    private final long data;

    private LongTag(long data) { this.data = data; }

    /** valueOf */
    public static LongTag m_128882_(long data) { return new LongTag(data); }

    @Override public Number m_8103_() { return data; }
    @Override public byte m_7060_() { return 4; }
    @Override public LongTag m_6426_() { return this; }
}
