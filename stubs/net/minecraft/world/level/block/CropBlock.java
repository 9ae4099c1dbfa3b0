// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Wheat (and the base of the other crops): ages 0..7, ripe at the max age. No growth ticks here. */
public class CropBlock extends Block {
    /** MAX_AGE */
    public static final int f_153107_ = 7;
    /** AGE */
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(this.m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    /** getAgeProperty */
    public IntegerProperty m_7959_() {
        return f_52244_;
    }

    /** getMaxAge */
    public int m_7419_() {
        return f_153107_;
    }

    /** getAge */
    protected int m_52305_(BlockState state) {
        return state.m_61143_(this.m_7959_());
    }

    /** getStateForAge */
    public BlockState m_52289_(int age) {
        return this.m_49966_().m_61124_(this.m_7959_(), age);
    }

    /** isMaxAge */
    public final boolean m_52307_(BlockState state) {
        return this.m_52305_(state) >= this.m_7419_();
    }

    /** getBaseSeedId: the item that plants this crop */
    protected ItemLike m_6404_() {
        return Items.f_42404_;
    }

    /** Loot table stand-in: seeds when unripe; the produce and seeds when ripe (one stack if they are the same item). */
    @Override
    protected List<ItemStack> lootDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        List<ItemStack> drops = new ArrayList<>();
        Item seed = this.m_6404_().m_5456_();
        if (!this.m_52307_(state)) {
            drops.add(new ItemStack(seed));
            return drops;
        }
        Item produce = seed;
        if (seed == Items.f_42404_) produce = Items.f_42405_;      // wheat_seeds -> wheat
        else if (seed == Items.f_42733_) produce = Items.f_42732_; // beetroot_seeds -> beetroot
        // Ripe drops have fixed counts here (2 carrots or potatoes, or 1 produce plus 1 seed),
        // while the game's loot tables add random extra drops.
        if (produce == seed) {
            drops.add(new ItemStack(seed, 2));
        } else {
            drops.add(new ItemStack(produce));
            drops.add(new ItemStack(seed));
        }
        return drops;
    }
}
