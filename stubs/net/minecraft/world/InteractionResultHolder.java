// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult f_19084_; // result
    private final T f_19085_; // object

    public InteractionResultHolder(InteractionResult result, T object) {
        this.f_19084_ = result;
        this.f_19085_ = object;
    }

    /** getResult */
    public InteractionResult m_19089_() { return f_19084_; }

    /** getObject */
    public T m_19095_() { return f_19085_; }

    /** success */
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, object);
    }

    /** consume */
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    /** fail */
    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    /** sidedSuccess */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return isClientSide ? m_19090_(object) : m_19096_(object);
    }
}
