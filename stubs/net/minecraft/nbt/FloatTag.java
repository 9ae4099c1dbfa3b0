// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.nbt;

/** A float value (type id 5). */
public class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) { this.data = data; }

    /** valueOf */
    public static FloatTag m_128566_(float data) { return new FloatTag(data); }

    @Override public Number m_8103_() { return data; }
    @Override public byte m_7060_() { return 5; }
    @Override public FloatTag m_6426_() { return this; }
}
