/*
 * Corner block of the particle accelerator: removing it drops its own item and the stack in slot 0
 * of its block entity's item handler, and its ticker forwards each tick to
 * tile_entity_gen_particle_accellerator_corner.tick(). The class has no frame check, use handler
 * or menu of its own.
 */
package com.valrano.qdc.common._0_machines.machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator_corner;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class gen_particle_accellerator_corner extends BaseMachineBlock implements EntityBlock {

    public List<BlockPos> frame = null;

    public gen_particle_accellerator_corner() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Nothing drops when worldIn.f_46443_ is true or state.m_60713_ accepts newState's block;
        // in every case super.m_6810_ runs afterwards.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            // Block item first, then slot 0's stack; if the block entity has no item handler only
            // the block item is dropped.
            list.add(new ItemStack(ItemInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                list.add(h.getStackInSlot(0));
            });
            Containers.m_19010_(worldIn, pos, list);
        }
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @javax.annotation.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> tBlockEntityType) {
        // No ticker is returned when f_46443_ is true, and the returned one tests instanceof
        // before casting, so another block entity type is skipped.
        if(level.f_46443_){
            return null;
        }
        return (tickLevel, tickPos, tickState, entity) -> {
            if(entity instanceof tile_entity_gen_particle_accellerator_corner){
                ((tile_entity_gen_particle_accellerator_corner)entity).tick();
            }
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER.get().m_155264_(pos, state);
    }
}
