// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** A pickaxe. */
public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Unlike Minecraft, no mineable-with-pickaxe block tag is passed.
        super((float) attackDamage, attackSpeed, tier, properties);
    }
}
