/*
 * A debug block that, when a player uses it on the server, reads its own tile entity and reports
 * the nature, food, metal, gem and multiplier values through GlobalFuncs. It calls
 * GlobalFuncs.line() first, then one GlobalFuncs.msg call per value.
 */
package com.valrano.qdc.common._0_machines.active_quantum_sponge;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.common._1_tile_entities.tile_entity_active_quantum_sponge;
import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class active_quantum_sponge extends Block {
    public active_quantum_sponge(AbstractBlock.Properties properties) {
        super(properties);
    }


    @Override
    public ActionResultType func_225533_a_(BlockState state, World level, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
    {

        // The client-side check keeps the report to the server, so each click prints once and not
        // once per side.
        if(!level.func_201670_d()) {
            // The tile entity is fetched at the ray hit's block position, and the cast relies on
            // createTileEntity having supplied the sponge's own type.
            tile_entity_active_quantum_sponge te = (tile_entity_active_quantum_sponge)level.func_175625_s(ray.func_216350_a());

            GlobalFuncs.line();
            GlobalFuncs.msg("nature: " + te.nature);
            GlobalFuncs.msg("food: " + te.food);
            GlobalFuncs.msg("metal: " + te.metal);
            GlobalFuncs.msg("gem: " + te.gem);
            GlobalFuncs.msg("multiplier: " + te.multiplier);
        }


        // CONSUME is returned on both sides, so the click counts as handled.
        return ActionResultType.CONSUME;
    }


    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    /**
     * Forge calls this for each placed sponge because hasTileEntity returns true, and each call
     * builds a new instance from the registered type.
     */
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_ACTIVE_QUANTUM_SPONGE.get().func_200968_a();
    }


}
