// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.core.Direction;

/** A property holding some of the six directions. */
public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    /** create(name): all six */
    public static DirectionProperty m_156003_(String name) {
        return m_61546_(name, d -> true);
    }

    /** create(name, filter) */
    public static DirectionProperty m_61546_(String name, Predicate<Direction> filter) {
        return m_61543_(name, Arrays.stream(Direction.values()).filter(filter).collect(Collectors.toList()));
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
