// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import net.minecraft.core.Direction;

/** A property holding some of the six directions. */
public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    /** create(name, values...) */
    public static DirectionProperty m_61549_(String name, Direction... values) {
        return m_61543_(name, Arrays.asList(values));
    }

    /** create(name, values) */
    public static DirectionProperty m_61543_(String name, Collection<Direction> values) {
        return new DirectionProperty(name, values);
    }
}
