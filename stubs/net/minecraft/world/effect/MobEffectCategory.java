// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.effect;

/** Whether an effect helps or harms. */
public enum MobEffectCategory { BENEFICIAL }
