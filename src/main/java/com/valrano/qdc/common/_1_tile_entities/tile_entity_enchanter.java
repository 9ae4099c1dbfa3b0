/*
 * Enchants the item in its one slot in exchange for a particle cost. calcNumOfQuantumLibrary
 * stores a count from EnchantingTableManager.getNumOfBookShelves. generateEnchantments rolls a
 * list from EnchantmentManager for that count and fills the display names, levels and cost.
 * enchantItem then pays and applies whatever list was last generated. All of that lives only in
 * memory; only the slot is saved.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.EnchantingTableManager;
import com.valrano.qdc.common._0_machines.classes.EnchantmentManager;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_enchanter extends BlockEntity {
	
	public ItemStackHandler itemHandler = createHandler();
	private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
	
	/**
	 * Stays -1 until calcNumOfQuantumLibrary has run, and generateEnchantments passes it on
	 * unchanged.
	 */
	public int numOfQuantumLibrary = -1;
	private List<EnchantmentInstance> enchantmentList = new ArrayList<EnchantmentInstance>();
	public List<Integer> enchantmentLevel = new ArrayList<Integer>();
	public List<String> enchantmentName = new ArrayList<String>();
	/**
	 * Display cost: the sum of quantum_enchanter_multiplier times level, divided by 1000.
	 * enchantItem multiplies it back by 1000 for the request.
	 */
	public float cost = 0f;
	private EnchantingTableManager etManager = null;
	private EnchantmentManager em = new EnchantmentManager();
	
	public tile_entity_enchanter(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_ENCHANTER.get(), pos, state);
	}
	
	@Override
	public void m_7651_() { 
		super.m_7651_();
		handler.invalidate();
	}
	
	private ItemStackHandler createHandler() { // allows automation to place items inside machine
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				tile_entity_enchanter.super.m_6596_();
			}
			
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return super.insertItem(slot, stack, simulate);
			}
		};
	}
	
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {//allows automation to interact with machine. Like hoppers
		if(cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
			return handler.cast();
		}
		return super.getCapability(cap, side);
	}
	
	public void enchantItem() {
		
		ParticleCollection request = new ParticleCollection();
		// Worked example: if quantum_enchanter_multiplier were 10, levels 2 and 3 give a cost of
		// 0.05 and a request for about 50 NATURE particles.
		request.add(new ParticleItem(ENUMS.ParticleType.NATURE, cost * 1000f));
		
		// Nothing changes unless the full amount is available, and the list is applied only after
		// the particles are taken.
		if(Qdc_Api.requestParticleRemove(request) == true) {
			
			Qdc_Api.removeParticles(request);
			ItemStack stack = itemHandler.getStackInSlot(0);
			boolean isBook = false;
			// For isBook, the slot is replaced by a new f_42690_ stack carrying a copy of the old
			// tag, and enchantments go through EnchantedBookItem. Other items are enchanted in
			// place on the slot's own stack.
			if(stack.m_41720_() == Items.f_42517_) {
				isBook = true;
				CompoundTag tag = stack.m_41783_();
				stack = new ItemStack(Items.f_42690_);
				
				if(tag != null) {
					stack.m_41751_(tag.m_6426_());
				}
				
				itemHandler.setStackInSlot(0, stack);
			}
			
			// enchantmentList is left as it is afterwards, so calling again pays for and applies
			// the same list again.
			for(int i=0;i< enchantmentList.size();i++) {
				EnchantmentInstance enchantment = enchantmentList.get(i);
				
				if(isBook == true) {
					EnchantedBookItem.m_41153_(stack, enchantment);
				}
				else {
					stack.m_41663_(enchantment.f_44947_, enchantment.f_44948_);
				}
				
			}
		}
		
	}
	
	public void calcNumOfQuantumLibrary() {
		// Created once with the position known at the first call, then reused.
		if(etManager == null) {
			etManager = new EnchantingTableManager(m_58899_());
		}
		
		numOfQuantumLibrary = etManager.getNumOfBookShelves(m_58904_());
	}
	
	public void generateEnchantments() {
		
		// With an empty or non-enchantable item, the previous list, names and cost are kept.
		if(itemHandler.getStackInSlot(0).m_41720_() != Items.f_41852_) {
			if(itemHandler.getStackInSlot(0).m_41792_() == true) {
				enchantmentList = em.getEnchantments(itemHandler.getStackInSlot(0), numOfQuantumLibrary);
				extractDataFromEnchantments();
			}
		}
		
	}
	
	private void extractDataFromEnchantments() {
	
		// Uses fresh lists instead of clear(), so any list a caller took earlier keeps its old
		// contents.
		enchantmentLevel = new ArrayList<Integer>();
		enchantmentName = new ArrayList<String>();
		cost = 0f;
				
		for(EnchantmentInstance ench: enchantmentList) {
			
			cost += ValraNo.quantum_enchanter_multiplier * ench.f_44948_;
			enchantmentLevel.add(ench.f_44948_);
			// Names come from m_44700_(1) and are shortened by fixEnchantmentName; levels line up
			// with names by index.
			enchantmentName.add(fixEnchantmentName(ench.f_44947_.m_44700_(1).getString()));
			
			GlobalFuncs.msg(ench.f_44947_.m_44700_(0).getString());
		}
		
		cost = cost/1000f;
	}
	
	private String fixEnchantmentName(String old) {
	
		//Turns minecraft:name > name...
		String res = ""+old;
		res = res.replace("minecraft:", "");
		res = res.replace("_", " ");
		
		// Names of length 7 or more keep their first 6 characters, and shorter names lose their
		// last one; e.g. "minecraft:fire_aspect" becomes "fire a..." and "Smite" becomes
		// "Smit...".
		int len = res.length();
		if(len >= 7) {
			res = res.substring(0, 6);
		}
		else {
			res = res.substring(0, len-1);
		}
		
		res = res + "...";
		
		return res;
	}
	
	/**
	 * Uses the same test as generateEnchantments, so true here means a generate call will roll a
	 * list.
	 */
	public boolean hasEnchantableItem() {
		
		if(itemHandler.getStackInSlot(0).m_41720_() != Items.f_41852_) {
			if(itemHandler.getStackInSlot(0).m_41792_() == true) {
				return true;
			}
		}
		
		return false;
	}
	
	public boolean hasEnchantments() {
		if(enchantmentList.size() > 0) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public void m_183515_(CompoundTag tag) {
		// Only the slot is stored; enchantments, cost and the shelf count must be generated again
		// after a load.
		tag.m_128365_("inv", itemHandler.serializeNBT());
	}
	
	@Override
	public void m_142466_(CompoundTag nbt) {
		itemHandler.deserializeNBT(nbt.m_128469_("inv"));
		super.m_142466_(nbt);
	}
}
