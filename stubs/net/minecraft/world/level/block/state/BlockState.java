// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with its property values; the calls go to the block. */
public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** getBlock */
    public Block m_60734_() { return f_61112_; }

    /** is(block) */
    public boolean m_60713_(Block block) { return f_61112_ == block; }

    /** isAir */
    public boolean m_60795_() { return f_61112_ instanceof AirBlock; }

    /** hasBlockEntity */
    public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }

    /** rotate */
    public BlockState m_60717_(Rotation rotation) { return f_61112_.m_6843_(this, rotation); }

    /** onRemove */
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        f_61112_.m_6810_(this, level, pos, newState, isMoving);
    }

    /** getSignal: the power this block gives out towards direction's opposite side */
    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return f_61112_.m_6378_(this, level, pos, direction);
    }
}
