/*
 * Glass-like block that emits light and carries a tile entity of the registered quantum particle
 * type, with GlassBlock supplying its glass behaviour.
 */
package com.valrano.qdc.common._0_machines.quantum_particle;

import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.block.BlockState;
import net.minecraft.block.GlassBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class quantum_particle extends GlassBlock {
    public quantum_particle(Properties properties) {
        super(properties);
    }
    @Override
    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        // Constant for every state and position; block light runs from 0 to 15, so 10 is a fairly
        // bright glow.
        return 10;
    }
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call yields a fresh instance of the registered quantum particle tile entity type.
        return TileEntityInit.TILE_ENTITY_QUANTUM_PARTICLE.get().func_200968_a();
    }
}
