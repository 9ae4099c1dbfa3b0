// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** The vanilla armour materials (durability multiplier, enchantability). */
public enum ArmorMaterials {
    /**
     * Vanilla also has CHAINMAIL and TURTLE.
     */
    LEATHER(5, 15), IRON(15, 9), GOLD(7, 25), DIAMOND(33, 10), NETHERITE(37, 15);

    private final int durabilityMultiplier;
    private final int enchantmentValue;

    ArmorMaterials(int durabilityMultiplier, int enchantmentValue) {
        this.durabilityMultiplier = durabilityMultiplier;
        this.enchantmentValue = enchantmentValue;
    }

    /** getDurabilityForType */
    public int m_266425_(ArmorItem.Type type) { return type.health * durabilityMultiplier; }

    /** getEnchantmentValue */
    public int m_6646_() { return enchantmentValue; }
}
