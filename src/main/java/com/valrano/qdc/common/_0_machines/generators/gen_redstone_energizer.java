/*
 * Block for a redstone energizer that owns a tile entity and marks it as having work once the
 * frame around it passes isFrameReady with Blocks.field_150451_bX. A change in the block below
 * recomputes the frame from the block's position and FACING value. Right-clicking only checks
 * whether the block below is a quantum sponge core and logs a message, then leaves the interaction
 * to the base class.
 */
package com.valrano.qdc.common._0_machines.generators;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_redstone_energizer;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class gen_redstone_energizer extends BaseMachineBlock {

    public List<BlockPos> frame = null;

    public gen_redstone_energizer(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World level, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {

        // Checks the block one below: for pos (10, 64, 5) it asks about (10, 63, 5). There is no
        // side check, so this runs on client and server alike.
        if (generator_functions.isCore(level, new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p()), BlockInit.QUANTUM_SPONGE.get())) {
            GlobalFuncs.msg("redstone energizer working");
        }

        // The base class decides the result; the core check above does not change it.
        return super.func_225533_a_(state, level, pos, player, hand, ray);

    }

    @Override
    public void onNeighborChange(BlockState state, IWorldReader level, BlockPos pos, BlockPos neighbor) {

        // Client worlds are skipped, and only a neighbor one layer down counts: pos at Y 64 reacts
        // to Y 63, not to a block beside it at Y 64.
        if (!level.func_201670_d() && (neighbor.func_177956_o() == pos.func_177956_o() - 1)) {

            // the block instance is shared, so the frame is worked out for this position each time
            frame = generator_functions.getFrameLocations(pos, level.func_180495_p(pos).func_177229_b(BlockProperties.FACING));

            // The cast assumes the reader is a World; a failed frame leaves hasWork unchanged
            // rather than clearing it.
            if (generator_functions.isFrameReady((World) level, frame, Blocks.field_150451_bX)) {
                tile_entity_gen_redstone_energizer gen = (tile_entity_gen_redstone_energizer) level.func_175625_s(pos);
                gen.hasWork = true;
            }
        }

        // The base class gets every neighbor change, whatever the frame result.
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_GEN_REDSTONE_ENERGIZER.get().func_200968_a();
    }

}
