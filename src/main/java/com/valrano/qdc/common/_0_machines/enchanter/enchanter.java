/*
 * Enchanter block with a tile entity made from the registered enchanter type. On a server-side
 * right-click it stores the clicked tile entity in ValraNo.lastMachineOpened and calls
 * calcNumOfQuantumLibrary on it. Only after that does it open a container_enchanter menu on that
 * tile entity through NetworkHooks. When the block is broken, the server drops the block item for
 * non-creative players and the stack in item-handler slot 0, before the parent break handling
 * runs.
 */
package com.valrano.qdc.common._0_machines.enchanter;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_enchanter;
import com.valrano.qdc.common._3_containers.container_enchanter;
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

public class enchanter extends BaseMachineBlock
{
    public enchanter(Properties properties)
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
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.ENCHANTER.get()));
        TileEntity te = worldIn.func_175625_s(pos);
        // Only slot 0 of the capability's handler is read, and a tile entity without the
        // capability adds no stack.
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
            list.add(h.getStackInSlot(0));
        });
        // Item entities spawn only on the server, and super runs afterwards on both sides.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        // Client calls stop here, so calcNumOfQuantumLibrary and the menu opening happen on the
        // server only.
        if (worldIn.func_201670_d()) return ActionResultType.CONSUME;
        TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
        ValraNo.lastMachineOpened = te;
        tile_entity_enchanter tee = (tile_entity_enchanter) te;
        // This runs before the provider is created, so the menu built from the same tile entity
        // sees the recalculated state.
        tee.calcNumOfQuantumLibrary();

        INamedContainerProvider containerProvider = new INamedContainerProvider() {
            @Override
            public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                return new container_enchanter(id, inventory, (tile_entity_enchanter) te);
            }
            @Override
            public ITextComponent func_145748_c_() {
                return new TranslationTextComponent("screen.valrano.enchanter");
            }
        };

        // Casting to ServerPlayerEntity relies on the client return above. pos is sent with the
        // request so the client can find the block.
        NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        return ActionResultType.CONSUME;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_ENCHANTER.get().func_200968_a();
    }
}
