// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of a block; making one records block -> item in Item.BY_BLOCK. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        // Vanilla fills BY_BLOCK at registration, not construction.
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() { return block; }

    /** getDescriptionId: the block's ("block.<ns>.<path>") */
    @Override public String m_5524_() { return block.m_7705_(); }
}
