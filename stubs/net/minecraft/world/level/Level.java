// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A level: blocks by position (air where none is set), block entities by position (kept in the
 * order they were added), and a list of entities.
 */
public class Level implements LevelAccessor {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new IdentityHashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /** stand-in constructor: a level with a seeded random */
    public Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** getServer: none here; ServerLevel has one */
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * setBlock. On the server the old state's onRemove runs on every change, as in the game (it still
     * sees the old block entity). When the block changes: the old block entity goes, a new EntityBlock
     * gets its block entity. With flag 1 the six
     * neighbours hear of it through neighborChanged (m_6861_). False when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);

        Block oldBlock = old.m_60734_();
        Block newBlock = state.m_60734_();
        BlockEntity be = blockEntities.get(pos);
        if (be != null) tickers.remove(be);
        // Unlike Minecraft, the new state's onPlace never runs here, and no shape update or height
        // check happens.
        if (!f_46443_) old.m_60753_(this, pos, state, (flags & 64) != 0);
        if (oldBlock != newBlock) {
            if (blockEntities.containsKey(pos)) m_46747_(pos);
            be = null;
        } else if (be != null) {
            be.m_155250_(state);
        }
        if (be == null && newBlock instanceof EntityBlock && m_8055_(pos) == state) {
            BlockEntity made = ((EntityBlock) newBlock).m_142194_(pos, state);
            if (made != null) m_151523_(made);
        }
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                BlockState st = m_8055_(n);
                st.m_60734_().m_6861_(st, this, n, newBlock, pos, false);
            }
        }
        return true;
    }

    /** removeBlock: air in its place, no drops (the old block's onRemove still runs) */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always air here; Minecraft puts the block's fluid in its place.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    /** destroyBlock: air in its place; with drop, what Block.m_49869_ gives is spilled first */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel) {
            for (ItemStack stack : Block.m_49869_(state, (ServerLevel) this, pos, m_7702_(pos))) {
                Containers.m_18992_(this, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
            }
        }
        // Air even over a fluid here; Minecraft leaves the fluid and plays the break effect.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * updateNeighbourForOutputSignal (from BlockEntity.m_6596_ and removeBlockEntity): the six
     * neighbours hear of pos through Forge's onNeighborChange
     */
    public void m_46717_(BlockPos pos, Block block) {
        // All six neighbours here; Minecraft tells only the four horizontal ones, reaching one
        // further through a solid block.
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState st = m_8055_(n);
            st.m_60734_().onNeighborChange(st, this, n, pos);
        }
    }

    /** getBestNeighborSignal: the strongest redstone signal (0..15) any neighbour gives pos */
    public int m_277173_(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            // Only the neighbour's own signal; Minecraft also counts a direct signal through a
            // solid neighbour.
            int s = m_8055_(n).m_60746_(this, n, d);
            if (s >= 15) return 15;
            best = Math.max(best, s);
        }
        return best;
    }

    // ---- block entities ----

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        return be == null || be.m_58901_() ? null : be;
    }

    /** setBlockEntity: puts be at its position (replacing and removing any other) */
    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        be.m_142339_(this);
        be.m_6339_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) {
            tickers.remove(old);
            old.m_7651_();
        }
        be.onLoad();
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            tickers.remove(be);
            be.m_7651_();
        }
        m_46717_(pos, m_8055_(pos).m_60734_());
    }

    /** blockEntityChanged: nothing to save here */
    public void m_151543_(BlockPos pos) {
    }

    // ---- entities ----

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) return false;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** host part: the entities in the level (not removed ones), in the order they were added */
    public List<Entity> entities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_()) out.add(e);
        return out;
    }

    /** host part: takes an entity out of the level (Entity's remove calls it) */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    // ---- ticking ----

    /**
     * host part: one game tick. Each block entity (in the order added) runs the ticker its block's
     * m_142354_ gives (asked once per block entity and state), then each entity ticks.
     */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = be.m_58899_();
            if (be.m_58901_() || blockEntities.get(pos) != be) continue;
            BlockState state = m_8055_(pos);
            if (!(state.m_60734_() instanceof EntityBlock) || !be.m_58903_().m_155262_(state)) continue;
            BlockEntityTicker<BlockEntity> ticker;
            if (tickers.containsKey(be)) {
                ticker = tickers.get(be);
            } else {
                ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<BlockEntity>) be.m_58903_());
                tickers.put(be, ticker);
            }
            if (ticker != null) ticker.m_155252_(this, pos, state, be);
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
