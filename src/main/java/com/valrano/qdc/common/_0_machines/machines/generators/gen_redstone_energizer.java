/*
 * Redstone energizer block. Removal drops its own item plus slot 0 of its block entity's item
 * handler; a change one level below rebuilds the frame from FACING and sets hasWork on the block
 * entity when generator_functions.isFrameReady finds the frame made of Blocks.f_50330_. It also
 * routes m_6861_ into that same neighbour handler, so both notification paths run the check, and
 * it opens no menu here. Ticking is delegated to the block entity's tick().
 */
package com.valrano.qdc.common._0_machines.machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_redstone_energizer;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class gen_redstone_energizer extends BaseMachineBlock implements EntityBlock {

    public List<BlockPos> frame = null;

    public gen_redstone_energizer(){
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Same drop rule as the other machines: skipped when worldIn.f_46443_ is true or
        // state.m_60713_ accepts newState's block.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.GEN_REDSTONE_ENERGIZER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                list.add(h.getStackInSlot(0));
            });
            Containers.m_19010_(worldIn, pos, list);
        }
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if(!level.m_5776_()){
            // With pos at 64, only a neighbour at 63 passes; a neighbour level with or above the
            // block never reaches the frame check.
            if(neighbor.m_123342_()== pos.m_123342_()-1){
                // the block instance is shared, so the frame is worked out for this position each time
                this.frame = generator_functions.getFrameLocations(pos, level.m_8055_(pos).m_61143_(BlockProperties.FACING));
                // The frame block here is Blocks.f_50330_, where the item energizer requires
                // quantum glass.
                if(generator_functions.isFrameReady((Level)level, this.frame, Blocks.f_50330_)){
                    // The cast to tile_entity_gen_redstone_energizer is unchecked, so another
                    // block entity at pos throws.
                    tile_entity_gen_redstone_energizer gen = (tile_entity_gen_redstone_energizer) level.m_7702_(pos);
                    gen.hasWork = true;
                }
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Passes fromPos as the neighbour, so the one-below test filters these calls too, and
        // super.m_6861_ is never called from here.
        onNeighborChange(state, level, pos, fromPos);
    }

    @javax.annotation.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> tBlockEntityType) {
        if(level.f_46443_){
            return null;
        }
        // instanceof guards the cast, so the ticker does nothing for other block entity types.
        return (tickLevel, tickPos, tickState, entity) -> {
            if(entity instanceof tile_entity_gen_redstone_energizer){
                ((tile_entity_gen_redstone_energizer)entity).tick();
            }
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_REDSTONE_ENERGIZER.get().m_155264_(pos, state);
    }
}
