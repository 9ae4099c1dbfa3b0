// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Every @SubscribeEvent method: instance methods of an object, static methods of a Class. */
    void register(Object target);

    /** The event type is the one the consumer takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Returns whether the event was cancelled (never, here). */
    boolean post(Event event);
}
