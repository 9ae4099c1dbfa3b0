/*
 * Block for the potion machine, following the same pattern as the other machine blocks: a tile
 * entity from the registered type, a server-side container opened on click, and item drops when a
 * player breaks it. Unlike the merger and the trap, breaking reads stored items through the item
 * handler capability instead of casting to the concrete tile entity, while opening still casts to
 * tile_entity_potion_machine. Opening also records the tile entity in ValraNo.lastMachineOpened.
 */
package com.valrano.qdc.common._0_machines.potion_machine;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_potion_machine;
import com.valrano.qdc.common._3_containers.container_potion_machine;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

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
import net.minecraftforge.items.CapabilityItemHandler;

public class potion_machine extends BaseMachineBlock {
    public potion_machine(Properties properties) {
        super(properties);
    }
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.POTION_MACHINE.get()));
        TileEntity te = worldIn.func_175625_s(pos);
        // ifPresent runs the lambda only when the capability resolves, so without it the list
        // holds at most the machine item; only slot 0 of the handler is taken.
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
            list.add(h.getStackInSlot(0));
        });
        // Items are spawned only on the server; the client discards the list.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        // The parent hook runs after the stack has been read.
        super.func_176208_a(worldIn, pos, state, player);
    }
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        // Server only; the client returns CONSUME without opening anything.
        if (!worldIn.func_201670_d()) {
            TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
            ValraNo.lastMachineOpened = te;
            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                    // The cast requires the tile entity at the hit position to be the potion
                    // machine's.
                    return new container_potion_machine(id, inventory, (tile_entity_potion_machine) te);
                }
                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("screen.valrano.potion_machine");
                }
            };
            // openGui sends pos with the open packet so the client can find the block.
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        }
        return ActionResultType.CONSUME;
    }
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call yields a fresh instance of the registered potion machine tile entity type.
        return TileEntityInit.TILE_ENTITY_POTION_MACHINE.get().func_200968_a();
    }
}
