// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.nbt;

/** A int value (type id 3). */
public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    /** valueOf */
    public static IntTag m_128679_(int data) { return new IntTag(data); }

    @Override public Number m_8103_() { return data; }
    @Override public byte m_7060_() { return TAG_INT; }
    @Override public IntTag m_6426_() { return this; }
}
