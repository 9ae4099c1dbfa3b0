// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Result and object are dropped; the real holder keeps both.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}
