// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.common.util;

import javax.annotation.Nullable;

/**
 * A capability's value: asked of its supplier the first time it is used, then kept. The empty one
 * has no supplier; invalidate() makes any one empty for good.
 */
public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);

    @Nullable
    private NonNullSupplier<T> supplier;
    @Nullable
    private T value;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    /** The same optional, seen as another type (the caller knows the capability's type). */
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T get() {
        if (value == null && supplier != null) {
            value = supplier.get();
            if (value == null) throw new IllegalStateException("a capability supplier gave null");
        }
        return value;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T present = get();
        if (present != null) consumer.accept(present);
    }

    public T orElse(T other) {
        T present = get();
        return present == null ? other : present;
    }

    /**
     * Forge's also notifies listeners added with addListener; none exist here.
     */
    public void invalidate() {
        supplier = null;
        value = null;
    }
}
