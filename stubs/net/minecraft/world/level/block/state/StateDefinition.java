// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

/** All states of one owner: every combination of its properties' values. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;

    protected StateDefinition(O owner, Factory<O, S> factory, Map<String, Property<?>> properties) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> c : combos) {
            S s = factory.create(owner, c);
            table.put(c, s);
            list.add(s);
        }
        for (S s : list) s.setTable(table);
        this.states = Collections.unmodifiableList(list);
    }

    /** any: the state with every property at its first value */
    public S m_61090_() { return states.get(0); }

    /** Makes a state for an owner and a full set of values (stand-in: no codec). */
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public StateDefinition.Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                // This stub checks only duplicate names; Minecraft also rejects names outside
                // lowercase letters, digits and underscores.
                if (properties.containsKey(p.m_61708_())) {
                    throw new IllegalArgumentException("Duplicate property " + p.m_61708_() + " on " + owner);
                }
                properties.put(p.m_61708_(), p);
            }
            return this;
        }

        /** create */
        public StateDefinition<O, S> m_61101_(Function<O, S> defaultState, StateDefinition.Factory<O, S> factory) {
            // The defaultState function is ignored here; Minecraft's create uses it to build the
            // states' codec.
            return new StateDefinition<>(owner, factory, properties);
        }
    }
}
