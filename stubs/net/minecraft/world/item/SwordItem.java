// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** A sword (WEAPON enchantments). */
public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Damage and speed are dropped here; Minecraft turns them into attack attributes.
        super(tier, properties);
    }
}
