// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.enchantment;

/** An enchantment at a level, weighted by the enchantment's rarity. */
public class EnchantmentInstance {
    /** enchantment */
    public final Enchantment f_44947_;
    /** level */
    public final int f_44948_;

    public EnchantmentInstance(Enchantment enchantment, int level) {
        this.f_44947_ = enchantment;
        this.f_44948_ = level;
    }

    /** The selection weight (WeightedEntry.IntrusiveBase weight). */
    int weight() { return f_44947_.m_44699_().m_44716_(); }

    @Override public String toString() { return f_44947_ + " " + f_44948_; }
}
