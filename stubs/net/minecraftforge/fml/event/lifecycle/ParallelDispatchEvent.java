// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this stub has no enqueueWork.
 */
public class ParallelDispatchEvent extends Event {
}
