// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {
    /** getUses (durability) */
    int m_6609_();

    /** getEnchantmentValue */
    int m_6601_();
}
