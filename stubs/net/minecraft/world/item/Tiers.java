// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** The vanilla tool materials (durability, enchantability). */
public enum Tiers implements Tier {
    DIAMOND(1561, 10);

    private final int uses;
    private final int enchantmentValue;

    Tiers(int uses, int enchantmentValue) {
        this.uses = uses;
        this.enchantmentValue = enchantmentValue;
    }

    @Override public int m_6609_() { return uses; }

    @Override public int m_6601_() { return enchantmentValue; }
}
