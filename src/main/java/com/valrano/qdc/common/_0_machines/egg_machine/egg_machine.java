/*
 * Egg machine block with a tile entity made from the registered egg-machine type. A server-side
 * right-click stores the clicked tile entity in ValraNo.lastMachineOpened and opens a
 * container_egg_machine menu on it through NetworkHooks. Breaking it gathers the block item for
 * non-creative players and the slot-0 stacks of the tile entity's three item handlers. It spawns
 * them on the server and then runs the parent break handling.
 */
package com.valrano.qdc.common._0_machines.egg_machine;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_egg_machine;
import com.valrano.qdc.common._3_containers.container_egg_machine;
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

public class egg_machine extends BaseMachineBlock {
    public egg_machine(Properties properties)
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
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.EGG_MACHINE.get()));
        TileEntity te = worldIn.func_175625_s(pos);
        // The tile entity is cast to tile_entity_egg_machine, as createMenu does.
        tile_entity_egg_machine teem = (tile_entity_egg_machine) te;
        // itemHandler1, itemHandler2 and itemHandler3 each give only their slot 0, read straight
        // from the fields rather than through a capability, so up to four stacks drop in all.
        list.add(teem.itemHandler1.getStackInSlot(0));
        list.add(teem.itemHandler2.getStackInSlot(0));
        list.add(teem.itemHandler3.getStackInSlot(0));
        // Spawning is limited to the server world, and the parent call runs on both sides after
        // it.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        super.func_176208_a(worldIn, pos, state, player);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
    {
        // Nothing opens on the client, but it still returns CONSUME so both sides report the click
        // as handled.
        if (worldIn.func_201670_d()) return ActionResultType.CONSUME;
        TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
        // The shared static field is assigned before the provider exists, so it already points at
        // this machine when the menu is created.
        ValraNo.lastMachineOpened = te;

        INamedContainerProvider containerProvider = new INamedContainerProvider()
        {
            @Override
            public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player)
            {
                return new container_egg_machine(id, inventory, (tile_entity_egg_machine) te);
            }
            @Override
            public ITextComponent func_145748_c_()
            {
                return new TranslationTextComponent("screen.valrano.egg_machine");
            }
        };

        // The cast to ServerPlayerEntity is valid because only the server reaches this line. pos
        // rides along so the client menu can find the block.
        NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        return ActionResultType.CONSUME;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world){
        return TileEntityInit.TILE_ENTITY_EGG_MACHINE.get().func_200968_a();
    }
}
