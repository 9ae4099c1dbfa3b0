/*
 * Block that builds its own property set instead of the shared machine properties, creates its
 * block entity from TileEntityInit.TILE_ENTITY_QUANTUM_PARTICLE and hands out no ticker.
 */
package com.valrano.qdc.common._0_machines.machines.cores;

import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class quantum_particle extends BaseMachineBlock implements EntityBlock {

    public quantum_particle(){
        // The chain sets a SoundType constant, the float 2.0F, and a per-state function that
        // returns 15 for every state, so that value never depends on the block state.
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60978_(2.0F).m_60953_((state) -> {
            return 15;
        }));
    }

    @javax.annotation.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> tBlockEntityType) {
        return null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_QUANTUM_PARTICLE.get().m_155264_(pos, state);
    }
}
