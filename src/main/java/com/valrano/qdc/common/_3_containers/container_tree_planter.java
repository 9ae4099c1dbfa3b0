/*
 * Builds a menu from one slot of the block entity's item-handler capability, placed at (122,51),
 * followed by the player's 27 main and 9 hotbar inventory slots. The player slots lie on a grid of
 * 23 by 24 pixels from (7,76). m_7648_ returns f_41583_ for every index, and m_6875_ returns true
 * for any player.
 */
package com.valrano.qdc.common._3_containers;

import com.valrano.qdc.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

////////////////////////////////////////////////////////////////////////////////////////////////////
public class container_tree_planter extends AbstractContainerMenu
{

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;
    /**
     * These are the pixel steps between columns and rows, shared by both player loops.
     */
    private final Point inventorySlotGap = new Point(23,24);


    ////////////////////////////////////////////////////////////////////////////////////////////////
    public container_tree_planter(int windowID, BlockPos pos, Inventory inv, Player player)
    {
        super(ContainerTypesInit.TREE_PLANTER_CONTAINER_TYPE.get(), windowID);
        // The block entity at pos can come back null. In that case the capability step below is
        // skipped and the menu holds only the 36 player slots.
        blockEntity = player.m_20193_().m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(inv);

        //Specific slots here

        if (blockEntity != null)
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                this.m_38897_(new SlotItemHandler(h, 0, 122,51));
            });

        //////////////////////////////////////////////////////////////////
        int x = 0;
        int y = 0;
        // The main rows take inventory indices 9 to 35. For example, index 35 (row 2, column 8)
        // goes to x = 8*23+7 = 191 and y = 2*24+76 = 124.
        int index = 9;


        //x = 7 + 23 * col  -- 3x9 slots --
        //y = 76 + 24 * row
        for (int row = 0; row<3; row++)
        {
            for(int col = 0; col<9; col++)
            {
                x = ((col * inventorySlotGap.x) + 7 );
                y = ((row * inventorySlotGap.y) + 76 );
                m_38897_( new Slot(inv, index, x, y));
                index++;
            }
        }


        // Hotbar indices 0 to 8 are added after the main rows and share y = 3*24+76 = 148.
        index = 0;
        //x = 7 + 23 * col  -- 1x9 slots --
        //y = 148
        for(int col = 0; col<9; col++)
        {
            x = ((col * inventorySlotGap.x) + 7 );
            y = ((3 * inventorySlotGap.y) + 76 );

            m_38897_( new Slot(inv, index, x, y));
            index++;
        }



    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //Shift-clicking is disabled.
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // f_41583_ comes back for any index, with no slot read and no stack moved.
        return ItemStack.f_41583_;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_6875_(Player playerIn)
    {
        return true;
    }

}
