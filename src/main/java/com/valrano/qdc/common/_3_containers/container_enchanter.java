/*
 * Builds a container menu that puts slot 0 of a block entity's item handler, when found, at (99,
 * 32) before the player's 27 main inventory slots and 9 hotbar slots. The block entity is looked
 * up at the given position through the player's m_20193_(). Player slots are spaced on a 23 by 24
 * pixel grid. m_7648_ moves a stack between index 0 and the player slots, and m_6875_ always
 * returns true.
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

public class container_enchanter  extends AbstractContainerMenu{

	private BlockEntity blockEntity;
	private Player playerEntity;
	private IItemHandler playerInventory;
    /**
     * Distance between player slots: 23 pixels across, 24 down.
     */
    private final Point inventorySlotGap = new Point(23,24);
	
	public container_enchanter(int windowID, BlockPos pos, Inventory inv, Player player) {
		
		super(ContainerTypesInit.ENCHANTER_CONTAINER_TYPE.get(), windowID);
		
		this.blockEntity = player.m_20193_().m_7702_(pos);
		this.playerEntity = player;
		
		this.playerInventory = new InvWrapper(inv);
		
		// If there is no block entity at pos, or it has no item handler, the machine slot is left
		// out and player slots start at index 0.
		if (blockEntity != null) {
			blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->  {
				
				this.m_38897_(new SlotItemHandler(handler, 0, 99, 32));				
			});
		}
		
		// player main inventory
		int x = 0;
		int y = 0;
		// Main inventory uses Inventory indices 9 to 35; row 1, col 2 is at x = 2*23+7 = 53 and y
		// = 1*24+76 = 100.
		int index = 9;
		for(int row = 0; row < 3; row++) {			
			for(int col = 0; col < 9; col++) {				
				x = (col*inventorySlotGap.x) + 7;
				y = (row*inventorySlotGap.y) + 76;
				this.m_38897_(new Slot(inv, index, x, y));				
				index++;
			}
		}
		// hotbar
		index = 0;
		// Hotbar uses Inventory indices 0 to 8 at y = 148.
		for(int col = 0; col < 9; col++) {				
			x = (col*inventorySlotGap.x) + 7;
			y = (3*inventorySlotGap.y) + 76;
			this.m_38897_(new Slot(inv, index, x, y));				
			index++;
		}		
	}
	
	/**
	 * Copies the clicked slot's stack before moving it; the copy is returned only if some items
	 * moved.
	 */
	@Override
	public ItemStack  m_7648_(Player player, int index) {
		
		   ItemStack originalStack = ItemStack.f_41583_;
	        Slot slot = this.f_38839_.get(index);
	        if (slot != null && slot.m_6657_()) {
	            ItemStack slotStack = slot.m_7993_();
	            originalStack = slotStack.m_41777_();
	            // Index 0 is offered to indices 1 through the slot count with the true flag; every
	            // other index is offered only to the range 0 to 1. A failed m_38903_ yields
	            // ItemStack.f_41583_.
	            if (index < 1) {
	                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true)) {
	                    return ItemStack.f_41583_;
	                }
	            } else if (!this.m_38903_(slotStack, 0, 1, false)) {
	                return ItemStack.f_41583_;
	            }

	            if (slotStack.m_41619_()) {
	                slot.m_5852_(ItemStack.f_41583_);
	            }

	            // Counts that match mean nothing moved; e.g. 32 items with room for 32 drop to 0,
	            // the counts differ, and the 32-item copy is returned.
	            if (slotStack.m_41613_() == originalStack.m_41613_()) {
	                return ItemStack.f_41583_;
	            }

	            slot.m_6654_();
	        }

	        return originalStack;
	}
	
	/**
	 * Returns true for every player, with no position check.
	 */
	@Override
	public boolean m_6875_(Player player) {
	
		return true;
	}
}
