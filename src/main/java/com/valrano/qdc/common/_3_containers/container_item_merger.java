/*
 * Builds a menu from three handler slots of a tile_entity_item_merger, two inputs and one output,
 * followed by the player's 27 main and 9 hotbar inventory slots. With the block entity present the
 * menu holds 39 slots: 0 and 1 are the inputs, 2 is the output, 3 to 29 are the main rows and 30
 * to 38 are the hotbar. m_7648_ returns f_41583_ for every index.
 */
package com.valrano.qdc.common._3_containers;

import com.valrano.qdc.common._1_tile_entities.tile_entity_item_merger;
import com.valrano.qdc.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class container_item_merger extends AbstractContainerMenu
{
    private final Point inventorySlotGap = new Point(23,24);
    private tile_entity_item_merger blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;


    public container_item_merger(int windowID, BlockPos pos, Inventory inv, Player player)
    {
        super(ContainerTypesInit.ITEM_MERGER_CONTAINER_TYPE.get(), windowID);
        // The lookup is cast so that the three handler fields can be read. A null result passes
        // the cast, and the machine slots are then skipped.
        blockEntity = (tile_entity_item_merger) player.m_20193_().m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(inv);

        if (blockEntity != null)
        {
            // Each handler shows only its slot 0; the two inputs sit 46 pixels apart on the same
            // row.
            this.m_38897_(new SlotItemHandler(blockEntity.itemHandler1, 0,75,22));        //Input 1
            this.m_38897_(new SlotItemHandler(blockEntity.itemHandler2, 0,121,22));       //Input 2

            this.m_38897_(new SlotItemHandler(blockEntity.itemHandler3, 0,98,32));        //Output

        }


        //////////////////////////////////////////////////////////////////
        int x = 0;
        int y = 0;
        // The main rows start at inventory index 9, whose slot sits at (7,76).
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


        index = 0;
        //x = 7 + 23 * col  -- 1x9 slots --
        //y = 148
        for(int col = 0; col<9; col++)
        {
            x = ((col * inventorySlotGap.x) + 7 );
            // Every hotbar column uses the same y, 3*24+76 = 148.
            y = ((3 * inventorySlotGap.y) + 76 );

            m_38897_( new Slot(inv, index, x, y));
            index++;
        }



    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        return ItemStack.f_41583_;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_6875_(Player playerIn)
    {
        return true;
    }
}
