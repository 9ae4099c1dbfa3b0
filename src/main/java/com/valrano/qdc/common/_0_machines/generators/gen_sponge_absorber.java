/*
 * Block for a sponge absorber that owns a tile entity and marks it as having work once the frame
 * around it passes isFrameReady with Blocks.field_150371_ca. A change in the block below, seen on
 * the server, recomputes the frame from the block's position and FACING value; it has no screen or
 * drop handling of its own.
 */
package com.valrano.qdc.common._0_machines.generators;

import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_sponge_absorber;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class gen_sponge_absorber extends BaseMachineBlock {

    public List<BlockPos> frame = null;

    public gen_sponge_absorber(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void onNeighborChange(BlockState state, IWorldReader level, BlockPos pos, BlockPos neighbor) {

        // Only a neighbor one layer down counts: pos at Y 64 reacts to a change at Y 63 but not to
        // one beside it.
        if (!level.func_201670_d() && (neighbor.func_177956_o() == pos.func_177956_o() - 1)) {

            // the block instance is shared, so the frame is worked out for this position each time
            frame = generator_functions.getFrameLocations(pos, level.func_180495_p(pos).func_177229_b(BlockProperties.FACING));

            // The cast assumes the reader is a World. A failed frame leaves hasWork as it was;
            // nothing here resets it.
            if (generator_functions.isFrameReady((World) level, frame, Blocks.field_150371_ca)) {
                tile_entity_gen_sponge_absorber gen = (tile_entity_gen_sponge_absorber) level.func_175625_s(pos);
                gen.hasWork = true;
            }
        }

        // The base class sees every neighbor change, whether or not the frame was checked.
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each placed absorber gets its own new tile entity from the registered type.
        return TileEntityInit.TILE_ENTITY_GEN_SPONGE_ABSORBER.get().func_200968_a();
    }

}
