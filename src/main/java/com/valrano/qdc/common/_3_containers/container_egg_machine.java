/*
 * Builds a container menu for the block entity at a position, cast to tile_entity_egg_machine.
 * Slot 0 of each of its three item handlers is added ahead of the 36 player inventory slots.
 * Player slots follow on a 23 by 24 pixel grid. m_7648_ moves nothing, and m_6875_ accepts every
 * player.
 */
package com.valrano.qdc.common._3_containers;

import com.valrano.qdc.common._1_tile_entities.tile_entity_egg_machine;
import com.valrano.qdc.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class container_egg_machine extends AbstractContainerMenu{

	private final tile_entity_egg_machine te;
	private BlockEntity blockEntity;
    private final Point inventorySlotGap = new Point(23,24);
	
	public container_egg_machine(int windowID, BlockPos pos, Inventory inv, Player player) {
		
		super(ContainerTypesInit.EGG_MACHINE_CONTAINER_TYPE.get(), windowID);
		
		this.te = (tile_entity_egg_machine) player.m_20193_().m_7702_(pos);
		
		// With no block entity at pos, the three machine slots are skipped. Otherwise they take
		// menu indices 0, 1 and 2: itemHandler1 at (75, 22), itemHandler2 at (121, 22) and
		// itemHandler3 at (98, 32).
		if (te != null) {			
			this.m_38897_(new SlotItemHandler(te.itemHandler1, 0, 75, 22));
			this.m_38897_(new SlotItemHandler(te.itemHandler2, 0, 121, 22));
			this.m_38897_(new SlotItemHandler(te.itemHandler3, 0, 98, 32));
		}
		
		// player main inventory
		int x = 0;
		int y = 0;
		// Main inventory is Inventory indices 9 to 35; row 2, col 8 lands at (191, 124).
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
		// Hotbar is Inventory indices 0 to 8 in the fourth row, at y = 148.
		for(int col = 0; col < 9; col++) {				
			x = (col*inventorySlotGap.x) + 7;
			y = (3*inventorySlotGap.y) + 76;
			this.m_38897_(new Slot(inv, index, x, y));				
			index++;
		}		
	}
	
	/**
	 * Returns ItemStack.f_41583_ for every index, so nothing is moved.
	 */
	@Override
	public ItemStack  m_7648_(Player playerIn, int index) {		
		   
		return ItemStack.f_41583_;
	}
	
	/**
	 * Accepts every player.
	 */
	@Override
	public boolean m_6875_(Player player) {
	
		return true;
	}
}
