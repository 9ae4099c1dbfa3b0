// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.nbt;

/** A byte value (type id 1). */
public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }

    /** valueOf */
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }

    @Override public Number m_8103_() { return data; }
    @Override public byte m_7060_() { return TAG_BYTE; }
    @Override public ByteTag m_6426_() { return this; }
}
