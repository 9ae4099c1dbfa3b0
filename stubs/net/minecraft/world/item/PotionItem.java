// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

/** A potion bottle; its potion is the "Potion" tag. */
public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    /** getDefaultInstance: a water bottle */
    @Override public ItemStack m_7968_() { return PotionUtils.m_43549_(super.m_7968_(), Potions.f_43599_); }
}
