// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import javax.annotation.Nullable;

/** A value made on first use; empty once invalidated. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid = true;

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

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T getValue() {
        if (!valid || supplier == null) return null;
        if (resolved == null) resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value");
        return resolved;
    }

    public boolean isPresent() {
        return supplier != null && valid;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        Objects.requireNonNull(consumer);
        T val = getValue();
        if (val != null) consumer.accept(val);
    }

    public T orElse(T other) {
        T val = getValue();
        return val != null ? val : other;
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(getValue());
    }

    public void invalidate() {
        if (this == EMPTY) return;
        valid = false;
    }
}
