// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

/** The overridable behaviour of a block. */
public abstract class BlockBehaviour {
    /**
     * The properties are dropped here, and every Properties setter returns this unchanged; in
     * Minecraft they set the block's sound, strength, occlusion, collision, random ticks, tool
     * need and light.
     */
    public BlockBehaviour(BlockBehaviour.Properties properties) {
    }

    /**
     * onRemove: runs when the block at pos is replaced by another; the base removes the block entity
     * of a block that has one.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !newState.m_60713_(state.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    /** neighborChanged: the block at fromPos, beside pos, was set (a block update); nothing by default */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    /** use: a right click on the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getSignal: redstone power 0..15 given out towards the block on the direction's opposite side */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** What a block is made with; nothing in the stand-in reads it (no sound, mining or light). */
    public static class Properties {
        private Properties() {
        }

        /** of */
        public static BlockBehaviour.Properties m_284310_() {
            return new BlockBehaviour.Properties();
        }

        /** sound */
        public BlockBehaviour.Properties m_60918_(SoundType sound) {
            return this;
        }

        /** strength(destroyTime, explosionResistance) */
        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        /** strength(both) */
        public BlockBehaviour.Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** instabreak */
        public BlockBehaviour.Properties m_60966_() {
            return m_60978_(0.0F);
        }

        /** noOcclusion */
        public BlockBehaviour.Properties m_60955_() {
            return this;
        }

        /** noCollission */
        public BlockBehaviour.Properties m_60910_() {
            return this;
        }

        /** randomTicks */
        public BlockBehaviour.Properties m_60977_() {
            return this;
        }

        /** requiresCorrectToolForDrops */
        public BlockBehaviour.Properties m_60999_() {
            return this;
        }

        /** lightLevel */
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> light) {
            return this;
        }
    }
}
