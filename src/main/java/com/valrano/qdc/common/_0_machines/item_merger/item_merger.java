/*
 * Block for the item merger machine: it carries a tile entity made from the registered type, opens
 * the merger container on the server when clicked, and spills its stored stacks when a player
 * breaks it. Both the break and click paths look up the tile entity by position and cast it to
 * tile_entity_item_merger, so they depend on the registered type producing that class. Opening
 * also stores the tile entity in the static ValraNo.lastMachineOpened, which every machine block
 * in this document writes.
 */
package com.valrano.qdc.common._0_machines.item_merger;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_item_merger;
import com.valrano.qdc.common._3_containers.container_item_merger;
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

public class item_merger extends BaseMachineBlock {
    public item_merger(Properties properties) {
        super(properties);
    }
    @Override
    public boolean hasTileEntity(BlockState state) {
        // Returning true makes Forge call createTileEntity for each placed block of this kind.
        return true;
    }
    // Drops the machine itself together with the contents of its three slots.
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state,PlayerEntity player) {
        // The machine item goes first (not for a creative player), then slot 0 of each handler;
        // empty stacks spawn nothing.
        NonNullList<ItemStack> list =  NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.ITEM_MERGER.get()));
        // The cast requires the tile entity at pos to be the merger's; a different class would
        // throw here, and a missing one would fail on the next line.
        tile_entity_item_merger te = (tile_entity_item_merger) worldIn.func_175625_s(pos);
        list.add(te.itemHandler1.getStackInSlot(0));
        list.add(te.itemHandler2.getStackInSlot(0));
        list.add(te.itemHandler3.getStackInSlot(0));
        // Stacks are spawned only on the server; on the client the list is built and then
        // discarded.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos,list);
        // Called last, so the stacks are read before the parent's own handling of the break.
        super.func_176208_a(worldIn, pos, state,player);
    }
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        // Only the server opens the menu; the client still returns CONSUME so the click is not
        // passed on.
        if (!worldIn.func_201670_d())  {
            TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
            ValraNo.lastMachineOpened = te;
            // createMenu builds the container around the tile entity found above, and the display
            // name supplies the screen title's translation key.
            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                    return new container_item_merger(id, inventory, (tile_entity_item_merger) te);
                }
                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("screen.valrano.item_merger");
                }
            };
            // openGui also writes pos into the open packet, letting the client locate the same
            // block.
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        }
        return ActionResultType.CONSUME;
    }
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call yields a fresh instance of the registered merger tile entity type.
        return TileEntityInit.TILE_ENTITY_ITEM_MERGER.get().func_200968_a();
    }
}
