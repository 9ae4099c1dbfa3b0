// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    /** host part */
    public FMLCommonSetupEvent() {}
}
