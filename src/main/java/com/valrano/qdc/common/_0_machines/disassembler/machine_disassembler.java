/*
 * Disassembler machine block with a tile entity made from the registered disassembler type. A
 * server-side right-click stores that tile entity in ValraNo.lastMachineOpened and opens a
 * container_disassembler menu on it through NetworkHooks. When the block is broken, the server
 * drops the block item for non-creative players plus the stack in the tile entity's item-handler
 * slot 0, and then the parent break handling runs.
 */
package com.valrano.qdc.common._0_machines.disassembler;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_disassembler;
import com.valrano.qdc.common._3_containers.container_disassembler;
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

public class machine_disassembler extends BaseMachineBlock
{
    public machine_disassembler(Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player){
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.MACHINE_DISASSEMBLER.get()));
        TileEntity te = worldIn.func_175625_s(pos);
        // If the tile entity lacks the item handler capability, ifPresent adds nothing and only
        // the machine item can drop.
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
            list.add(h.getStackInSlot(0));
        });
        // Items spawn only on the server world, but the parent call still runs on both sides.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        // The client consumes the click and does nothing else. The server opens the menu, which
        // NetworkHooks then sends to the client.
        if (worldIn.func_201670_d()) return ActionResultType.CONSUME;
        TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
        // This is set before the menu is built, and each later opening of a machine overwrites it.
        ValraNo.lastMachineOpened = te;
        tile_entity_disassembler tecp = (tile_entity_disassembler) te;

        INamedContainerProvider containerProvider = new INamedContainerProvider() {
            @Override
            public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                return new container_disassembler(id, inventory, (tile_entity_disassembler) te);
            }
            @Override
            public ITextComponent func_145748_c_() {
                return new TranslationTextComponent("screen.valrano.disassembler");
            }
        };

        // The ServerPlayerEntity cast holds because client-side calls returned above. pos is
        // written into the open request so the client can locate the same block.
        NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        return ActionResultType.CONSUME;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_DISASSEMBLER.get().func_200968_a();
    }
}
