// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

/** Data and behaviour kept at one block position. */
public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    /** level */
    @Nullable
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    /** remove */
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    /** getLevel */
    @Nullable
    public Level m_58904_() { return f_58857_; }

    /** setLevel */
    public void m_142339_(Level level) { this.f_58857_ = level; }

    /** getBlockPos */
    public BlockPos m_58899_() { return f_58858_; }

    /** setBlockState (the level keeps it up to date) */
    public void m_155250_(BlockState state) { this.blockState = state; }

    /** getType */
    public BlockEntityType<?> m_58903_() { return type; }

    /** load: the base reads nothing */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional: subclasses write their data into tag */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    /** saveWithFullMetadata: data plus "id", "x", "y", "z" */
    public final CompoundTag m_187480_() {
        CompoundTag tag = m_187482_();
        saveId(tag);
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    private void saveId(CompoundTag tag) {
        ResourceLocation id = BlockEntityType.m_58954_(type);
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        tag.m_128359_("id", id.toString());
    }

    /** loadStatic: makes the block entity named by the tag's "id" and loads it; null when unknown */
    @Nullable
    public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (type == null) return null;
        BlockEntity be = type.m_155264_(pos, state);
        if (be != null) be.m_142466_(tag);
        return be;
    }

    /** setChanged: tells the level, whose neighbours hear of it through onNeighborChange */
    public void m_6596_() {
        if (f_58857_ != null) {
            f_58857_.m_151543_(f_58858_);
            if (!blockState.m_60795_()) {
                f_58857_.m_46717_(f_58858_, blockState.m_60734_());
            }
        }
    }

    /** isRemoved */
    public boolean m_58901_() { return f_58859_; }

    /** setRemoved */
    public void m_7651_() {
        this.f_58859_ = true;
        this.invalidateCaps();
    }

    /** clearRemoved */
    public void m_6339_() {
        this.f_58859_ = false;
        this.reviveCaps();
    }

    /** Forge: onLoad, called when the block entity joins a level */
    public void onLoad() {
    }
}
