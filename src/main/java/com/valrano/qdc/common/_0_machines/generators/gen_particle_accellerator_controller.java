/*
 * Block for the particle accelerator controller: right-clicking it opens a container screen over
 * its tile entity, and breaking it drops the controller item. On the server the use handler stores
 * the tile entity in ValraNo.lastMachineOpened, which the other machines that open screens also
 * write, then has Forge open container_gen_particle_accellerator_controller for the player. Unlike
 * the item energizer, breaking it takes nothing out of the tile entity.
 */
package com.valrano.qdc.common._0_machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator_controller;
import com.valrano.qdc.common._3_containers.container_gen_particle_accellerator_controller;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class gen_particle_accellerator_controller extends BaseMachineBlock {

    public List<BlockPos> frame = null;

    public gen_particle_accellerator_controller(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        if (!worldIn.func_201670_d()) {
            // The tile entity is looked up at the position the ray hit, which for a click on this
            // block is pos.
            TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
            // Overwrites whatever machine was opened before, whatever its type.
            ValraNo.lastMachineOpened = te;
            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                    // The cast relies on the tile entity here being the controller type that
                    // createTileEntity creates.
                    return new container_gen_particle_accellerator_controller(id, inventory, (tile_entity_gen_particle_accellerator_controller) te);
                }

                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("screen.valrano.particle_accellerator_controller");
                }
            };
            // Passing pos lets the client build its matching container for the same block.
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        }
        // Returned on both sides, so the click counts as handled even on the client, where nothing
        // is opened.
        return ActionResultType.CONSUME;
    }

    /**
     * On the server, drops only the controller item (not for a creative player) before the base
     * break logic; nothing stored in the tile
     * entity is dropped here.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get()));
        // Drops are spawned on the server only, so a single copy appears.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // A new tile entity instance for each placed controller.
        return TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get().func_200968_a();
    }

}
