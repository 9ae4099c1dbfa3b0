// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;


/** A potion bottle; its potion is the "Potion" tag. */
public class PotionItem extends Item {
    /**
     * Unlike Minecraft, there is no drinking and no water-potion default stack.
     */
    public PotionItem(Item.Properties properties) { super(properties); }
}
