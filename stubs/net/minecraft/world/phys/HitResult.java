// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.phys;

/** Where a look or a click met something. */
public abstract class HitResult {
    /**
     * location is dropped; Minecraft keeps it.
     */
    protected HitResult(Vec3 location) {
    }
}
