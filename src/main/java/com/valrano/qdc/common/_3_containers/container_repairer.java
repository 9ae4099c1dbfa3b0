/*
 * Builds the menu for this machine from one slot of the block entity's item-handler capability
 * plus the player's 27 main and 9 hotbar inventory slots. m_7648_ moves a clicked stack between
 * the machine side and the player side. It relies on the order of the m_38897_ calls: the machine
 * slot, when added, is index 0, followed by inventory indices 9 to 35 and then 0 to 8.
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
public class container_repairer extends AbstractContainerMenu
{

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;
    /**
     * These are the column and row steps, 23 and 24 pixels, used by both player slot loops.
     */
    private final Point inventorySlotGap = new Point(23,24);


    ////////////////////////////////////////////////////////////////////////////////////////////////
    public container_repairer(int windowID, BlockPos pos, Inventory inv, Player player)
    {
        super(ContainerTypesInit.REPAIRER_CONTAINER_TYPE.get(), windowID);
        blockEntity = player.m_20193_().m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(inv);

        //Specific slots here

        if (blockEntity != null)
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                this.m_38897_(new SlotItemHandler(h, 0, 99,32));

            });

        //////////////////////////////////////////////////////////////////
        int x = 0;
        int y = 0;
        // The main rows use inventory indices 9 to 35. Index 9 + row*9 + col lands at x = col*23+7
        // and y = row*24+76, so index 17 (row 0, column 8) sits at (191,76).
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


        // The hotbar takes indices 0 to 8 and is added last, behind the main rows.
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
    //Primary item in uncontained slots can be shift-clicked into the slots specified.
    //Item in the machine slot can be shift-clicked out.
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // This value is returned unchanged when the clicked slot is empty.
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_())
        {
            ItemStack slotStack = slot.m_7993_();
            originalStack = slotStack.m_41777_();

            if (index < 1){ //If index = slots 0 - 1 = 0 = container-specific slot
                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            }

            //Otherwise the item is in the player's inventory.
            //This tries to send it to the machine's input -- slots 0 to 0.
            else if (!this.m_38903_(slotStack, 0, 1, false)) {
                return ItemStack.f_41583_;
            }

            // slotStack is the slot's own stack, which m_38903_ changes directly. Once m_41619_
            // reports it emptied, the slot is set to f_41583_.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            }

            // An m_41613_ count equal to the copy's, for example 1 and 1, returns f_41583_ and
            // skips m_6654_.
            if (slotStack.m_41613_() == originalStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_6654_();
        }
        // The copy taken before the merge is returned after part of the stack has moved.
        return originalStack;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_6875_(Player playerIn)
    {
        return true;
    }

}
