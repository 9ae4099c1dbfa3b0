/*
 * Turns particle charge and fuel into copies of the spawn egg held in a second slot. Three
 * single-slot handlers split the roles: itemHandler1 holds fuel, itemHandler2 holds the egg
 * pattern, and itemHandler3 is the output. Every fourth server tick, with the right fuel and a
 * spawn egg present, tick draws one NATURE particle into curCharge. Once curCharge reaches
 * maxCharge, the egg's energy, doWork adds one egg to the output and one fuel is used. Inventories
 * and curCharge are saved, while maxCharge is derived again.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common.boxes.EggBox;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_egg_machine extends BlockEntity {
	
	public ItemStackHandler itemHandler1 = createHandler();
	public ItemStackHandler itemHandler2 = createHandler2();
	public ItemStackHandler itemHandler3 = createResultHandler();
	public LazyOptional<IItemHandler> handler1 = LazyOptional.of(() -> itemHandler1);
	public LazyOptional<IItemHandler> handler2 = LazyOptional.of(() -> itemHandler2);
	public LazyOptional<IItemHandler> handler3 = LazyOptional.of(() -> itemHandler3);
	
	/**
	 * Counts up to tickLimit, so the machine acts once every 4 ticks.
	 */
	private int tickCount = 0; 
	private int tickLimit = 4;
	public int curCharge = 0;
	/**
	 * Egg energy truncated to int, derived from slot 2 and never saved; 0 means it is not known
	 * yet.
	 */
	public int maxCharge = 0;
	
	private ParticleCollection particles = null;
	
	public tile_entity_egg_machine(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_EGG_MACHINE.get(), pos, state);
	}
	
	@Override
	public void m_7651_() { 
		super.m_7651_();
		handler1.invalidate();
		handler2.invalidate();
		handler3.invalidate();
	}
	
	private ItemStackHandler createHandler() { // allows automation to place items inside machine
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				tile_entity_egg_machine.super.m_6596_();
			}
			
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return super.insertItem(slot, stack, simulate);
			}
		};
	}
	
	private ItemStackHandler createHandler2() { // allows automation to place items inside machine
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				// Recomputing on every change keeps maxCharge matched to the egg now in the slot,
				// and 0 when the slot is emptied or holds no spawn egg.
				Item item = itemHandler2.getStackInSlot(slot).m_41720_();
				if(EggBox.isSpawnEgg(item)) {
					maxCharge = (int) EggBox.getEggEnergy(item);
				}
				else {
					maxCharge = 0;
				}
				
				tile_entity_egg_machine.super.m_6596_();
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return super.insertItem(slot, stack, simulate);
			}
		};
	}
	
	private ItemStackHandler createResultHandler() { // output slot, refuses all inserted items
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				tile_entity_egg_machine.super.m_6596_();
			}
			
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				// Returning the given stack tells the caller nothing was accepted, so items
				// offered to the output slot are refused and stay with the caller.
				return stack;
			}
		};
	}
	
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {//allows automation to interact with machine. Like hoppers
		if(cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
			
			Direction dir = f_58857_.m_8055_(m_58899_()).m_61143_(BlockProperties.FACING);
			
			// Only the output is exposed from below, and its insertItem refuses everything, so
			// that side can only extract. Every other side reaches itemHandler1, and itemHandler2
			// is reachable from no side.
			if(side == Direction.DOWN) {
				return handler3.cast();
			}
			
			return handler1.cast();
		}
		
		return super.getCapability(cap, side);
	}
	
	public void tick() {
		if (!f_58857_.f_46443_) {
			tickCount += 1;
			// Acts on the tick where the counter reaches 4 and then restarts, e.g. at ticks 4, 8
			// and 12.
			if(tickCount == this.tickLimit) {
				tickCount = 0; //reset
				//check fuel
				if(itemHandler1.getStackInSlot(0).m_41720_() == Items.f_42521_ && EggBox.isSpawnEgg(itemHandler2.getStackInSlot(0).m_41720_())) {
					//set charge levels for egg
					if(maxCharge== 0) {
						// maxCharge is 0 after a load, so it is derived here before the comparison
						// below.
						maxCharge = (int) EggBox.getEggEnergy(itemHandler2.getStackInSlot(0).m_41720_());
					}
					
					// Built once and reused; each request asks for one NATURE particle.
					if(particles == null) {
						particles = new ParticleCollection();
						particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, 1));
					}
					
					// Adds at most one charge point per cycle, so with maxCharge 5 an egg takes at
					// least 5 cycles, which is 20 ticks.
					if(Qdc_Api.requestParticleRemove(particles) == true) {
						curCharge +=1;
						Qdc_Api.removeParticles(particles);
						this.m_6596_();
					}
					
					// If doWork fails because the output is full or holds another item, charge
					// keeps growing each cycle until it succeeds.
					if(curCharge >= maxCharge) {
						if(doWork() == true) {
							// Subtracting instead of zeroing keeps any surplus. The egg in slot 2
							// is copied, not used up; only the fuel stack shrinks by one.
							curCharge -= maxCharge;
							//remove fuel
							itemHandler1.getStackInSlot(0).m_41764_(itemHandler1.getStackInSlot(0).m_41613_()-1);
						}
					}
				}
			}
		}
	}
	
	private boolean doWork() {
		if(itemHandler3.getStackInSlot(0).m_41720_() == Items.f_41852_) {
			// The fresh output stack is built from the item alone, so no tag of the pattern egg is
			// carried over.
			itemHandler3.setStackInSlot(0, new ItemStack(itemHandler2.getStackInSlot(0).m_41720_(), 1));
			return true;
			
		}
		else if(itemHandler3.getStackInSlot(0).m_41720_() == itemHandler2.getStackInSlot(0).m_41720_()){
			//if space in stack
			if(itemHandler3.getStackInSlot(0).m_41613_() < itemHandler3.getStackInSlot(0).m_41741_()) {
				// Grows a matching output stack only below its max size. The match compares items
				// only, not tags.
				itemHandler3.getStackInSlot(0).m_41764_(itemHandler3.getStackInSlot(0).m_41613_()+1);
				return true;
			}
			
		}
		return false;
	}
	
	@Override
	public void m_183515_(CompoundTag tag) {
		// tickCount and maxCharge are not stored; maxCharge is rebuilt in tick.
		tag.m_128365_("inv1", itemHandler1.serializeNBT());
		tag.m_128365_("inv2", itemHandler2.serializeNBT());
		tag.m_128365_("inv3", itemHandler3.serializeNBT());
		tag.m_128405_("charge", curCharge);
	}
	
	@Override
	public void m_142466_(CompoundTag nbt) {
		itemHandler1.deserializeNBT(nbt.m_128469_("inv1"));
		itemHandler2.deserializeNBT(nbt.m_128469_("inv2"));
		itemHandler3.deserializeNBT(nbt.m_128469_("inv3"));
		curCharge = nbt.m_128451_("charge");
		super.m_142466_(nbt);
	}
	
}
