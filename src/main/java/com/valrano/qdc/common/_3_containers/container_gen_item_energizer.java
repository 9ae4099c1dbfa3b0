/*
 * Builds a menu that pairs one slot from the block entity's item-handler capability with the
 * player's 27 main and 9 hotbar inventory slots, and moves stacks between the two sides in
 * m_7648_. The order of the m_38897_ calls sets the menu indices that m_7648_ depends on. Index 0
 * is the machine slot, when one is added. Inventory indices 9 to 35 follow it, and then 0 to 8.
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
public class container_gen_item_energizer extends AbstractContainerMenu
{

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;
    /**
     * The column step is 23 and the row step is 24, for both player loops; the hotbar reuses the
     * row step at row 3.
     */
    private final Point inventorySlotGap = new Point(23,24);


    ////////////////////////////////////////////////////////////////////////////////////////////////
    public container_gen_item_energizer(int windowID, BlockPos pos, Inventory inv, Player player)
    {
        super(ContainerTypesInit.GEN_ITEM_ENERGIZER_CONTAINER_TYPE.get(), windowID);
        blockEntity = player.m_20193_().m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(inv);

        // Only slot 0 of the capability's handler is shown, at (99,32). If blockEntity is null or
        // lacks the capability, no machine slot is added, and the player slots start at menu index
        // 0.
        if (blockEntity != null)
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                this.m_38897_(new SlotItemHandler(h, 0, 99,32));

            });


        int x = 0;
        int y = 0;
        // Inventory indices 9 to 35 fill the three main rows. Row 2, column 8 is 9 + 2*9 + 8 = 35,
        // at x = 8*23+7 = 191 and y = 2*24+76 = 124.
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


        // The hotbar takes indices 0 to 8 and is added last, so it comes after the main rows in
        // menu order.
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
    //Fuel item in fuel slot can be shift-clicked out.
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // This is the result when the clicked slot holds no item.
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

            // slotStack is the slot's own stack, which m_38903_ works on directly. Once m_41619_
            // reports it empty, the slot is reset to f_41583_.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            }

            // If the m_41613_ count is unchanged, for example 64 before and 64 after, f_41583_ is
            // returned and m_6654_ is skipped.
            if (slotStack.m_41613_() == originalStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_6654_();
        }
        // The pre-merge copy is returned only when part of the stack moved.
        return originalStack;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_6875_(Player playerIn)
    {
        return true;
    }

}
