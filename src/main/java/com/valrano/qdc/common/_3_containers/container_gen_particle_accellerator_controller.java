/*
 * Opens a menu of this container type for the block at pos and adds no slots, so the menu holds
 * neither machine nor player slots. m_7648_ returns f_41583_ for every index, and m_6875_ returns
 * true for any player.
 */
package com.valrano.qdc.common._3_containers;

import com.valrano.qdc.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class container_gen_particle_accellerator_controller extends AbstractContainerMenu
{
    private final Point inventorySlotGap = new Point(23,24);
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;

    public container_gen_particle_accellerator_controller(int windowID, BlockPos pos, Inventory inv, Player player)
    {
        // The menu type is resolved from ContainerTypesInit's registered entry with get() while
        // the menu is being built.
        super(ContainerTypesInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE.get(), windowID);
        blockEntity = player.m_20193_().m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(inv);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // The menu has no slots, so no stack is read or moved, and f_41583_ is returned for any
        // index.
        return ItemStack.f_41583_;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_6875_(Player playerIn)
    {
        return true;
    }
}
