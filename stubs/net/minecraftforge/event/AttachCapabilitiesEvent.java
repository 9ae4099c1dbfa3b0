// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;

/** Fired for a new object of type T so listeners can attach capability providers to it. */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    /**
     * obj is dropped; Forge's keeps it for getObject().
     */
    public AttachCapabilitiesEvent(Class<T> type, T obj) {
        super(type);
    }
}
