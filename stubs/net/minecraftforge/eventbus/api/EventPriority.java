// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.eventbus.api;

/**
 * Forge also has HIGHEST, HIGH, LOW and LOWEST; this stub has only NORMAL.
 */
public enum EventPriority {
    NORMAL
}
