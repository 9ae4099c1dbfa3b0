// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core;

/** Marker for registries (used as ResourceKey<Registry<T>>); the working registries are Forge's. */
public interface Registry<T> {
}
