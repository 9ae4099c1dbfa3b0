// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** A block item named as an item (seeds, carrots, potatoes: "item.minecraft.wheat_seeds"). */
public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /** getDescriptionId: the item's own key */
    @Override public String m_5524_() {
        net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this);
        // An unregistered item gets "item.unregistered" here, while Minecraft gives
        // "item.unregistered_sadface".
        return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_();
    }
}
