// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core;

/** A handle on a registered value. */
public interface Holder<T> {
    /** The holder a registered object keeps for itself (builtInRegistryHolder). */
    class Reference<T> implements Holder<T> {
        private final T value;

        /** Stand-in: made public so Block, Item and EntityType can make their own. */
        public Reference(T value) {
            this.value = value;
        }

        public T m_203334_() { return value; }

        @Override
        public String toString() { return "Reference{" + value + "}"; }
    }
}
