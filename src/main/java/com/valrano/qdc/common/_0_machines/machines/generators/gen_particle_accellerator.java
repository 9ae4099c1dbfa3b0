/*
 * Particle accelerator block: when broken it drops its own item plus the stack in slot 0 of its
 * block entity's item handler, and it hands out a ticker that calls tick() on a
 * tile_entity_gen_particle_accellerator. It overrides no use or neighbour-change handling, so this
 * class adds no frame check or menu.
 */
package com.valrano.qdc.common._0_machines.machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator;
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

public class gen_particle_accellerator extends BaseMachineBlock implements EntityBlock {

    public List<BlockPos> frame = null;

    public gen_particle_accellerator() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only when worldIn.f_46443_ is false and state.m_60713_ rejects newState's
        // block; the order is the block item, then slot 0, or the block item alone without an item
        // handler.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.GEN_PARTICLE_ACCELLERATOR.get()));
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
        // With f_46443_ true no ticker is given; otherwise the instanceof test lets the ticker
        // skip block entities of any other type instead of failing the cast.
        if(level.f_46443_){
            return null;
        }
        return (tickLevel, tickPos, tickState, entity) -> {
            if(entity instanceof tile_entity_gen_particle_accellerator){
                ((tile_entity_gen_particle_accellerator)entity).tick();
            }
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR.get().m_155264_(pos, state);
    }
}
