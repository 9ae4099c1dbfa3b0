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
    /** properties */
    protected final BlockBehaviour.Properties f_60439_;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties;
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

    /** isSignalSource */
    public boolean m_7899_(BlockState state) {
        return false;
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

    /** getLightEmission helper: the light level of a state (host part) */
    public int lightEmission(BlockState state) {
        return f_60439_.lightEmission.applyAsInt(state);
    }

    public static class Properties {
        SoundType soundType = SoundType.f_56742_;
        float destroyTime;
        float explosionResistance;
        boolean canOcclude = true;
        boolean hasCollision = true;
        boolean isRandomlyTicking;
        boolean requiresCorrectToolForDrops;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        private Properties() {
        }

        /** of */
        public static BlockBehaviour.Properties m_284310_() {
            return new BlockBehaviour.Properties();
        }

        /** copy(block) */
        public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
            Properties o = block.f_60439_;
            Properties p = new Properties();
            p.soundType = o.soundType;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.canOcclude = o.canOcclude;
            p.hasCollision = o.hasCollision;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.lightEmission = o.lightEmission;
            return p;
        }

        /** sound */
        public BlockBehaviour.Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        /** strength(destroyTime, explosionResistance) */
        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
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
            this.canOcclude = false;
            return this;
        }

        /** noCollission */
        public BlockBehaviour.Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** randomTicks */
        public BlockBehaviour.Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        /** requiresCorrectToolForDrops */
        public BlockBehaviour.Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        /** lightLevel */
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> light) {
            this.lightEmission = light;
            return this;
        }

        /** host part: read-outs for tests */
        public SoundType soundType() { return soundType; }
        public float destroyTime() { return destroyTime; }
        public float explosionResistance() { return explosionResistance; }
        public boolean canOcclude() { return canOcclude; }
    }
}
