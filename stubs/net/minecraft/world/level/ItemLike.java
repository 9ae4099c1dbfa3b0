// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Something that has an item form (items, blocks). */
public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
