/*
 * Builds a container menu that sets slot 0 of a block entity's item handler, when present, at
 * (122, 51), ahead of the 36 player inventory slots. The block entity is found at the given
 * position through the player's m_20193_(). Player slots follow on a 23 by 24 pixel grid. m_7648_
 * moves nothing, and m_6875_ accepts every player.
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

public class container_crop_harvester  extends AbstractContainerMenu{

	private BlockEntity blockEntity;
	private Player playerEntity;
	private IItemHandler playerInventory;
    private final Point inventorySlotGap = new Point(23,24);
	
	public container_crop_harvester(int windowID, BlockPos pos, Inventory inv, Player player) {
		
		super(ContainerTypesInit.CROP_HARVESTER_CONTAINER_TYPE.get(), windowID);
		
		this.blockEntity = player.m_20193_().m_7702_(pos);
		this.playerEntity = player;
		
		this.playerInventory = new InvWrapper(inv);
		
		// No machine slot is added when there is no block entity at pos or it has no item handler.
		if (blockEntity != null) {
			blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->  {
				
				this.m_38897_(new SlotItemHandler(handler, 0, 122, 51));				
			});
		}
		
		// player main inventory
		int x = 0;
		int y = 0;
		// Main inventory uses Inventory indices 9 to 35; row 1, col 4 lands at x = 4*23+7 = 99 and
		// y = 1*24+76 = 100.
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
		// Hotbar indices 0 to 8 form the fourth row at y = 148.
		for(int col = 0; col < 9; col++) {				
			x = (col*inventorySlotGap.x) + 7;
			y = (3*inventorySlotGap.y) + 76;
			this.m_38897_(new Slot(inv, index, x, y));				
			index++;
		}		
	}
	
	/**
	 * Always returns ItemStack.f_41583_ and touches no slot, so nothing is moved through this
	 * method.
	 */
	@Override
	public ItemStack  m_7648_(Player playerIn, int index) {		
		   
		return ItemStack.f_41583_;
	}
	
	/**
	 * Returns true for every player.
	 */
	@Override
	public boolean m_6875_(Player player) {
	
		return true;
	}
}
