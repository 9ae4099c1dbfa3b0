/*
 * Fisher machine block with a tile entity made from the registered fisher type. A server-side
 * right-click records the clicked tile entity in ValraNo.lastMachineOpened and opens a
 * container_fisher menu on it through NetworkHooks. When the block is broken, the server drops the
 * block item unless the player is in creative mode, plus the stack in item-handler slot 0, and
 * then runs the parent break handling.
 */
package com.valrano.qdc.common._0_machines.fisher;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_fisher;
import com.valrano.qdc.common._3_containers.container_fisher;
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

public class machine_fisher extends BaseMachineBlock
{
    public machine_fisher(Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player)
    {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.MACHINE_FISHER.get()));
        TileEntity te = worldIn.func_175625_s(pos);
        // Without the item handler capability, ifPresent skips the lambda, leaving only the
        // machine item in the list.
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
            list.add(h.getStackInSlot(0));
        });
        // Spawning happens only on the server, and the parent call follows on both sides.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
    {
        // The client returns CONSUME at once. The server does the work and NetworkHooks brings the
        // menu to the client.
        if (worldIn.func_201670_d()) return ActionResultType.CONSUME;
        TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
        // This is written before the menu exists, and any later machine opening replaces it.
        ValraNo.lastMachineOpened = te;
        tile_entity_fisher tecp = (tile_entity_fisher) te;

        INamedContainerProvider containerProvider = new INamedContainerProvider() {
            @Override
            public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                // The container is bound to the tile entity found at the hit position, the same
                // one stored in the shared field.
                return new container_fisher(id, inventory, (tile_entity_fisher) te);
            }
            @Override
            public ITextComponent func_145748_c_() {
                return new TranslationTextComponent("screen.valrano.fisher");
            }
        };

        // Only the server reaches the ServerPlayerEntity cast. pos travels with the request so the
        // client can locate the block.
        NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        return ActionResultType.CONSUME;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return TileEntityInit.TILE_ENTITY_FISHER.get().func_200968_a();
    }
}
