// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.registries;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    void register(ResourceLocation key, V value);

    /** null when nothing is registered under the name. */
    @Nullable
    V getValue(ResourceLocation key);

    @Nullable
    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();
}
