/*
 * Block that creates its block entity from the type in
 * TileEntityInit.TILE_ENTITY_ACTIVE_QUANTUM_SPONGE and hands out no ticker, so it adds no per-tick
 * work of its own.
 */
package com.valrano.qdc.common._0_machines.machines.cores;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class active_quantum_sponge extends BaseMachineBlock implements EntityBlock {

    public active_quantum_sponge(){
        // The same ValraNo.machineProperties object is passed by the generator blocks, so a change
        // to it alters all of them together.
        super(ValraNo.machineProperties);
    }

    @javax.annotation.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> tBlockEntityType) {
        return null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_ACTIVE_QUANTUM_SPONGE.get().m_155264_(pos, state);
    }
}
