// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** A digging tool (DIGGER enchantments). The vanilla constructor also takes the mineable block tag; not kept here. */
public class DiggerItem extends TieredItem {
    /**
     * attackDamage and attackSpeed are ignored here.
     */
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Item.Properties properties) {
        super(tier, properties);
    }
}
