// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.resources;

import java.util.Objects;
import net.minecraft.core.Registry;

/** The key of an entry (location) in a registry (registryName). */
public class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    /** createRegistryKey: the key of a registry itself (its parent is minecraft:root). */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), location);
    }

    /** location */
    public ResourceLocation m_135782_() { return location; }

    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }

    /**
     * The real class interns keys; this stub compares them by value instead.
     */
    @Override public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }

    @Override public int hashCode() { return Objects.hash(registryName, location); }
}
