// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/** Names to values in registration order. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() { return name; }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (key == null || value == null) throw new NullPointerException("registry " + name + ": null name or value");
        if (byName.containsKey(key)) throw new IllegalStateException("registry " + name + ": " + key + " is registered twice");
        if (byValue.containsKey(value)) throw new IllegalStateException("registry " + name + ": the same object is registered as " + byValue.get(value) + " and " + key);
        byName.put(key, value);
        byValue.put(value, key);
    }

    /**
     * Gives null for an unknown name; Forge registries that have a default (such as blocks and
     * items with air) give that default instead.
     */
    @Override
    public V getValue(ResourceLocation key) { return byName.get(key); }

    /**
     * Likewise null here, where Forge gives the default key.
     */
    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byName.keySet()); }

    public Collection<V> getValues() { return Collections.unmodifiableCollection(byName.values()); }

    @Override
    public Iterator<V> iterator() { return getValues().iterator(); }

    @Override
    public String toString() { return "Registry[" + name + "]"; }
}
