/*
 * Block for a particle accelerator corner part that owns a tile entity and drops its own item when
 * broken by a player who is not in creative mode; it has no screen or neighbor handling of its
 * own.
 */
package com.valrano.qdc.common._0_machines.generators;

import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class gen_particle_accellerator_corner extends BaseMachineBlock {

    public List<BlockPos> frame = null;

    public gen_particle_accellerator_corner(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * On the server, drops the corner item (not for a creative player) and then lets the base class
     * finish the break.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        // For a creative player the list stays empty and nothing drops.
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get()));
        // Only the server spawns the drop, so there is one copy.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each placed corner gets its own new tile entity from the registered type.
        return TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER.get().func_200968_a();
    }

}
