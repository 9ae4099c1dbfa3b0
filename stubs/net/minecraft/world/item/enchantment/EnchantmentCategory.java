// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/** Which items an enchantment fits. */
public enum EnchantmentCategory {
    ARMOR { @Override public boolean m_7454_(Item item) { return item instanceof ArmorItem; } },
    WEAPON { @Override public boolean m_7454_(Item item) { return item instanceof SwordItem; } },
    DIGGER { @Override public boolean m_7454_(Item item) { return item instanceof DiggerItem; } },
    BREAKABLE { @Override public boolean m_7454_(Item item) { return item.m_41465_(); } };

    /** canEnchant */
    public abstract boolean m_7454_(Item item);
}
