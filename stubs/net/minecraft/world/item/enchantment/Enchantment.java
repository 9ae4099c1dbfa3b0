// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * An enchantment kind with vanilla's numbers: rarity (weight), level range, the cost window per
 * level in which an enchanting power picks that level, and the item category it fits.
 */
public class Enchantment {
    /** The cost window for a level: [min, max]. */
    public interface Costs {
        int cost(int level);
    }

    /** Rarity with its weight in random selection. */
    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

        private final int weight;

        Rarity(int weight) { this.weight = weight; }

        /** getWeight */
        public int m_44716_() { return weight; }
    }

    /** category */
    public final EnchantmentCategory f_44672_;
    private final Rarity rarity;
    private final int maxLevel;
    private final Costs minCost;
    private final Costs maxCost;
    private final boolean treasure;
    private final String exclusiveGroup;
    String descriptionId = "enchantment.unregistered";

    /** Host part: vanilla's constructor takes (rarity, category, slots); the numbers of each real enchantment are passed in here. */
    public Enchantment(Rarity rarity, EnchantmentCategory category, int maxLevel, Costs minCost, Costs maxCost,
                       boolean treasure, String exclusiveGroup) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.maxLevel = maxLevel;
        this.minCost = minCost;
        this.maxCost = maxCost;
        this.treasure = treasure;
        this.exclusiveGroup = exclusiveGroup;
    }

    /** getRarity */
    public Rarity m_44699_() { return rarity; }

    /** getMinLevel */
    public int m_44702_() { return 1; }

    /** getMaxLevel */
    public int m_6586_() { return maxLevel; }

    /** getMinCost */
    public int m_6183_(int level) { return minCost.cost(level); }

    /** getMaxCost */
    public int m_6175_(int level) { return maxCost.cost(level); }

    /** isTreasureOnly */
    public boolean m_6591_() { return treasure; }

    /** isDiscoverable */
    public boolean m_6592_() { return true; }

    /** checkCompatibility: different, and not of the same exclusive group (protections, damages, silk touch / fortune) */
    protected boolean m_5975_(Enchantment other) {
        return this != other && (exclusiveGroup == null || !exclusiveGroup.equals(other.exclusiveGroup));
    }

    /** isCompatibleWith */
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    /** Forge canApplyAtEnchantingTable */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    /** Forge isAllowedOnBooks */
    public boolean isAllowedOnBooks() { return true; }

    /** getDescriptionId: "enchantment.minecraft.<name>" */
    public String m_44704_() { return descriptionId; }

    /** getFullname: the name, plus the roman level unless it is level 1 of a one-level enchantment */
    public Component m_44700_(int level) {
        // No style here; Minecraft colours the name gray, or red for a curse.
        MutableComponent name = Component.m_237115_(m_44704_());
        if (level != 1 || m_6586_() != 1) {
            name.m_130946_(" ").m_7220_(Component.m_237115_("enchantment.level." + level));
        }
        return name;
    }

    @Override public String toString() { return "Enchantment{" + descriptionId + "}"; }
}
