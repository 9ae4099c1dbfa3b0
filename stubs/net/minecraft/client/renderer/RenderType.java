// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client.renderer;

/** A block render layer (a name only; nothing is rendered). */
public class RenderType {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    /** translucent */
    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return name;
    }
}
