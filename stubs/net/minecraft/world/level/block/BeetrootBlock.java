// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Beetroots: ages 0..3 on their own property (CropBlock.f_52244_ is not on this block). */
public class BeetrootBlock extends CropBlock {
    /** MAX_AGE */
    public static final int f_152186_ = 3;
    /** AGE */
    public static final IntegerProperty f_49657_ = BlockStateProperties.f_61407_;

    public BeetrootBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public IntegerProperty m_7959_() {
        return f_49657_;
    }

    @Override
    public int m_7419_() {
        return f_152186_;
    }

    @Override
    protected ItemLike m_6404_() {
        return Items.f_42733_;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_49657_);
    }
}
