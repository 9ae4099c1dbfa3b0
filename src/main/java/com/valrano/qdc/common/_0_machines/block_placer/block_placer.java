/*
 * A machine block with one slot that mirrors the breaker's flow with placer types. A server-side
 * use stores the tile entity in ValraNo.lastMachineOpened and opens a container_block_placer
 * screen via NetworkHooks. Breaking it drops the placer item (not in creative) and the stack in
 * slot 0, then hands over to the parent class.
 */
package com.valrano.qdc.common._0_machines.block_placer;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_placer;
import com.valrano.qdc.common._3_containers.container_block_placer;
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

public class block_placer extends BaseMachineBlock {
    public block_placer(AbstractBlock.Properties properties) {
        super(properties);
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }


    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {

        // Drop the machine itself together with the content of its slot
        NonNullList<ItemStack> list = NonNullList.func_191196_a();

        // No machine item is added for creative players, though the slot contents still drop.
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.BLOCK_PLACER.get()));

        // The lookup happens before removal, so the tile entity and its inventory are still
        // present. A tile entity without the item-handler capability contributes nothing.
        TileEntity te = worldIn.func_175625_s(pos);
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(cap -> {
            // Only the first slot is collected for the drop.
            list.add(cap.getStackInSlot(0));
        });

        // Spawning is limited to the server, so the items appear once even though this method runs
        // on both sides.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);

        // The parent's break logic runs only after the drops are spawned.
        super.func_176208_a(worldIn, pos, state, player);
    }



    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        if (!worldIn.func_201670_d()) {
            TileEntity te = worldIn.func_175625_s(ray.func_216350_a());

            // This overwrites the same static field the breaker uses, so it reflects whichever
            // machine of either kind was opened last.
            ValraNo.lastMachineOpened = te;

            // The provider pairs a translated title with a factory that wraps the tile entity,
            // cast to the placer type, in a new container for the given window id.
            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("screen.valrano.block_placer");
                }
                public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                    return new container_block_placer(id, inventory, (tile_entity_block_placer)te);
                }
            };
            // The position travels with the open request so the client can construct the same
            // container.
            NetworkHooks.openGui((ServerPlayerEntity)player, containerProvider, pos);
        }
        // Both sides report CONSUME, so the interaction counts as handled.
        return ActionResultType.CONSUME;
    }

    /**
     * Each placed placer receives a new tile entity from its registered type.
     */
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_BLOCK_PLACER.get().func_200968_a();
    }


}
