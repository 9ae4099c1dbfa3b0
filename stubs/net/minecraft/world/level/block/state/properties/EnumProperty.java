// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A property whose values are some constants of an enum (named by toString()). */
public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
        super(name, clazz);
        this.values = Collections.unmodifiableList(List.copyOf(values));
    }

    @Override
    public Collection<T> m_6908_() { return values; }

    /**
     * Named by toString() here; Minecraft uses getSerializedName().
     */
    @Override
    public String m_6940_(T value) { return value.toString(); }
}
