// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    /** builtInRegistryHolder */
    private final Holder.Reference<Block> f_204296_ = new Holder.Reference<>(this);
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    /** defaultBlockState */
    private BlockState f_49786_;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.m_61101_(Block::m_49966_, BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** createBlockStateDefinition: subclasses add their properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.f_49786_ = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return f_49786_;
    }

    /** getStateForPlacement */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    /** Forge: onNeighborChange - a neighbour's block or block entity changed */
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
    }

    /** asItem: the block's item, air when it has none */
    @Override
    public Item m_5456_() {
        Item air = Items.f_41852_; // loads the vanilla items (and their block items) first
        Item item = Item.BY_BLOCK.get(this);
        return item == null ? air : item;
    }

    /** byItem: the block of a block item, else air */
    public static Block m_49814_(@Nullable Item item) {
        return item instanceof BlockItem ? ((BlockItem) item).m_40614_() : Blocks.f_50016_;
    }

    /** getDrops: what breaking the block drops (the stand-in for its loot table is lootDrops) */
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        return state.m_60734_().lootDrops(state, level, pos, blockEntity);
    }

    /**
     * host part: stands in for the block's loot table. Vanilla blocks drop their own item (stone
     * cobblestone, grass_block dirt); a mod block drops its item only when the mod ships
     * data/<ns>/loot_tables/blocks/<path>.json.
     */
    protected List<ItemStack> lootDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        List<ItemStack> drops = new ArrayList<>();
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        if (key == null) return drops;
        boolean hasTable = "minecraft".equals(key.m_135827_())
                || Block.class.getClassLoader().getResource(
                        "data/" + key.m_135827_() + "/loot_tables/blocks/" + key.m_135815_() + ".json") != null;
        Item item = m_5456_();
        // Only stone and grass_block are remapped here; every other vanilla block drops its own
        // item, although in the game farmland drops dirt.
        if ("minecraft".equals(key.m_135827_()) && key.m_135815_().equals("stone")) {
            item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "cobblestone"));
        } else if ("minecraft".equals(key.m_135827_()) && key.m_135815_().equals("grass_block")) {
            item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "dirt"));
        }
        // This stub only checks whether the table file exists and never reads it, while the game
        // drops whatever the table lists.
        if (hasTable && item != null && item != Items.f_41852_) drops.add(new ItemStack(item));
        return drops;
    }

    /** getDescriptionId: "block.<ns>.<path>" */
    public String m_7705_() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_();
    }

    /** builtInRegistryHolder */
    public Holder.Reference<Block> m_204297_() {
        return f_204296_;
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
