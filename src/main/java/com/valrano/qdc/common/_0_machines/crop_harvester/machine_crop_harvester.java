/*
 * Implements the crop harvester machine block, which always has a tile entity, opens that tile
 * entity's menu for a player on the server, and drops its stored item when broken. The break
 * handler and the menu provider both fetch the tile entity from the world. When the menu is
 * opened, that tile entity is also recorded in the static ValraNo.lastMachineOpened field before a
 * container provider is handed to NetworkHooks.
 */
package com.valrano.qdc.common._0_machines.crop_harvester;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_harvester;
import com.valrano.qdc.common._3_containers.container_crop_harvester;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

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
import net.minecraftforge.items.CapabilityItemHandler;

public class machine_crop_harvester extends BaseMachineBlock {

    public machine_crop_harvester(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state){ return true; }

    /**
     * On the server, drops the machine item (not for a creative player) plus the contents of slot 0
     * at the block position before the base removal runs.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        // Creative players get no machine item back, so in that case the list holds only the slot
        // 0 stack.
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.MACHINE_CROP_HARVESTER.get()));

        TileEntity te = worldIn.func_175625_s(pos);
        // Only slot 0 of the item handler is read; if the tile entity exposes no item handler
        // capability, nothing is added for it.
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                .ifPresent(cap -> list.add(cap.getStackInSlot(0)));

        // Dropping only on the server spawns the items once rather than on both sides.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        if (!worldIn.func_201670_d()) {
            // The tile entity is looked up at the block the ray trace hit, and the casts here and
            // in createMenu assume it is a tile_entity_crop_harvester.
            TileEntity te = worldIn.func_175625_s(hit.func_216350_a());
            // A single static field on ValraNo, so it holds whichever machine was opened most
            // recently; the crop planter writes the same field.
            ValraNo.lastMachineOpened = te;
            tile_entity_crop_harvester tecp = (tile_entity_crop_harvester)te;

            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public Container createMenu(int i, PlayerInventory playerInventory, PlayerEntity playerEntity) {
                    // The container is built on the tile entity captured above rather than on a
                    // fresh lookup.
                    return new container_crop_harvester(i,playerInventory,(tile_entity_crop_harvester)te);
                }

                @Override
                public ITextComponent func_145748_c_() {
                    // The screen title comes from this translation key.
                    return new TranslationTextComponent("screen.valrano.crop_harvester");
                }
            };
            // NetworkHooks.openGui also writes pos into the packet sent to the client, so the
            // client side can find the same block.
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        }

        // CONSUME is returned on both client and server, so the click counts as handled even on
        // the client, where no menu is opened here.
        return ActionResultType.CONSUME;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call creates a new tile entity from the registered crop harvester type.
        return TileEntityInit.TILE_ENTITY_CROP_HARVESTER.get().func_200968_a();
    }
}
