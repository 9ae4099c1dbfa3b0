// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Listeners in the order they were added; an event goes to each listener that takes its type. */
public class EventBus implements IEventBus {
    private static final class Listener {
        final Class<?> type;          // null: taken from the consumer when called
        final Type genericFilter;     // for GenericEvent listeners, else null
        final Consumer<Event> call;

        Listener(Object owner, Class<?> type, Type genericFilter, Consumer<Event> call) {
            this.type = type;
            this.genericFilter = genericFilter;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** host part */
    public EventBus() {}

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true);
            Type generic = null;
            Type p = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && p instanceof ParameterizedType pt) {
                Type arg = pt.getActualTypeArguments()[0];
                generic = arg instanceof ParameterizedType ap ? ap.getRawType() : arg;
            }
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(target, m.getParameterTypes()[0], generic, e -> invoke(m, receiver, e)));
            found++;
        }
        if (found == 0) throw new IllegalArgumentException(cls + " has no @SubscribeEvent methods, but register was called anyway.");
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge reads the event type here; this stub leaves it to callUntyped.
        listeners.add(new Listener(consumer, null, null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        // Priority and receiveCancelled are ignored, so listeners run in the order added; Forge
        // orders by priority and skips cancelled events unless asked.
        listeners.add(new Listener(consumer, eventType, null, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.type != null) {
                if (!l.type.isInstance(event)) continue;
                if (l.genericFilter != null && !l.genericFilter.equals(((GenericEvent<?>) event).getGenericType())) continue;
                l.call.accept(event);
            } else {
                callUntyped(l.call, event);
            }
        }
        // Always false; Forge's returns whether the event was cancelled.
        return false;
    }

    /**
     * A listener added as a plain Consumer (a lambda or method reference) does not say its event
     * type at run time; its own cast rejects other events. That cast fails in the lambda's hidden
     * class, so the failure's first visible frame is this method; a ClassCastException from inside
     * the listener's body has its own frame on top and is passed on. (An empty stack trace is the
     * JVM's preallocated exception for a cast failing again and again at the same place: the dispatch.)
     */
    private static void callUntyped(Consumer<Event> call, Event event) {
        try {
            call.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            boolean fromDispatch = st.length == 0 || (st[0].getClassName().equals(EventBus.class.getName())
                    || st[0].getClassName().equals(call.getClass().getName()));
            if (!fromDispatch) throw e;
        }
    }
}
