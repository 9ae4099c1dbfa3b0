// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.inventory;

/** How a slot was clicked. */
public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    /**
     * Vanilla also has SWAP, CLONE, QUICK_CRAFT, PICKUP_ALL.
     */
    THROW
}
