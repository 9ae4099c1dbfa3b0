package com.valrano.qdc.common._3_containers;

import com.valrano.qdc.common._1_tile_entities.tile_entity_mob_trap;
import com.valrano.qdc.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu order: index 0 is the input, 1 to 9 the 3x3 grid, 10 to 36 the main rows and 37 to 45 the
 * hotbar, provided the block entity is found.
 */
public class container_mob_trap extends AbstractContainerMenu
{
    private final Point inventorySlotGap = new Point(23,24);

    public container_mob_trap(int windowID, BlockPos pos, Inventory inv, Player player)
    {
        super(ContainerTypesInit.MOB_TRAP_CONTAINER_TYPE.get(), windowID);

        int x = 0;
        int y = 0;
        int index = 0;

        // The cast assumes a mob trap at pos; any other non-null block entity throws
        // ClassCastException.
        tile_entity_mob_trap te = (tile_entity_mob_trap)player.m_20193_().m_7702_(pos);

        if(te != null)
        {
            this.m_38897_(new SlotItemHandler(te.itemHandler1, 0, 75, 22));

            // The grid slots use itemHandler2 indices 0 to 8, filled row by row.
            for (int row = 0; row < 3; row++)
            {
                for(int col = 0; col < 3; col++)
                {
                    //130, 8
                    //150, 28
                    //170, 48
                    x = ((col * 20) + 130 );
                    // The grid spacing is 20 pixels, so col 2 of row 2 is at (170, 48).
                    y = ((row * 20) + 8 );
                    m_38897_( new SlotItemHandler(te.itemHandler2, index, x, y));
                    index++;
                }
            }
        }



        //x = 7 + 23 * col  -- 3x9 slots --
        //y = 76 + 24 * row
        index = 9;
        for (int row = 0; row < 3; row++)
        {
            for(int col = 0; col < 9; col++)
            {
                x = ((col * inventorySlotGap.x) + 7 );
                y = ((row * inventorySlotGap.y) + 76 );
                m_38897_( new Slot(inv, index, x, y));
                index++;
            }
        }

        // Hotbar indices 0 to 8 go on y = 148.
        index = 0;
        //x = 7 + 23 * col  -- 1x9 slots --
        //y = 148
        for(int col = 0; col < 9; col++)
        {
            x = ((col * inventorySlotGap.x) + 7 );
            y = ((3 * inventorySlotGap.y) + 76 );

            m_38897_( new Slot(inv, index, x, y));
            index++;
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //Primary item in uncontained slots can be shift-clicked into the slots specified.
    //Items in the machine slots (the input and the grid) can be shift-clicked out.
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_())
        {
            ItemStack slotStack = slot.m_7993_();
            originalStack = slotStack.m_41777_();

            // Menu indices 0 to 9 (the input and the grid) are the machine side.
            if (index < 10){ //If index = slots 0 - 9 = container-specific slots
                // The destination range 10 to size is the player's slots.
                if (!this.m_38903_(slotStack, 10, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            }

            //Otherwise the item is in the player's inventory.
            //This tries to send it to the machine's input -- slots 0 to 0.
            else if (!this.m_38903_(slotStack, 0, 1, false)) {
                return ItemStack.f_41583_;
            }

            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            }

            // An unchanged count means nothing moved, so an empty stack is returned.
            if (slotStack.m_41613_() == originalStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_6654_();
        }
        return originalStack;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_6875_(Player playerIn)
    {
        // Always true: there is no distance check.
        return true;
    }

}
