/*
 * Runs a powered machine that alternates between an idle countdown and a working burst of 27
 * steps. Each step pays a particle charge through Qdc_Api and calls
 * BlockInventoryManager.getNextRemoveItemFromBlock for this position. tick drives both phases
 * through the shared counters curTick, nextTarget, workAreaIndex and tickPerc, and does nothing
 * unless the power value is above zero and hasChestBlock passes. A core item in the single slot
 * sets speed, which updateTickCountsBySpeed turns into the idle and step delays; only the slot and
 * speed are saved.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockInventoryManager;
import com.valrano.qdc.common._0_machines.classes.MachineSpeedHandler;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_disassembler extends BlockEntity {
	
	public boolean isWorking = false;
	public int speed = 0;
	public String seedName = "";
	public ItemStack seedItem = null;
	public Block placeSeedItem = null;
	public boolean hasGrowthLevel = false;
	/**
	 * Holds one NATURE entry sized by ValraNo.disassembler_machineCharge. The same collection is
	 * both requested and removed, so each paid step costs exactly that amount.
	 */
	public ParticleCollection machineChargeParticles = null;
	public int workAreaIndex = 0;
	/**
	 * Whole-number progress: of the idle countdown while idle, and of the 27 steps while working.
	 */
	public int tickPerc = 0;
	public ItemStackHandler itemHandler = createHandler();
	private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
	public ArrayList<BlockPos> workArea = null;
	public int curTick =   0;
	/**
	 * Tick count that ends the current phase. It starts at 100, so the first idle wait after
	 * creation or load is 100 ticks whatever the speed.
	 */
	public int nextTarget = 100;
	
	/**
	 * Set from speed as maxDelayTicks - speed*speedLevelValue, and idleTickCount as maxIdleTicks -
	 * speed*idleSpeedLevelValue; e.g. speed 3 gives 10 ticks per step and 1400 idle ticks.
	 */
	public int curDelayTicks = 0;
	public int idleTickCount = 170;
	public int maxIdleTicks = 1700;
	public int maxDelayTicks = 16;
	public int speedLevelValue = 2;
	public int idleSpeedLevelValue = 100;
	
	public boolean hasChest = false;
	public boolean hasCharges = true;
	
	/**
	 * Lets the first server tick apply the speed-derived delays once, even when load never ran.
	 */
	private boolean isSpeedSet = false;
	public boolean powered = false;
	
	public tile_entity_disassembler(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_DISASSEMBLER.get(), pos, state);
		machineChargeParticles = new ParticleCollection();
		machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.disassembler_machineCharge));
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
				tile_entity_disassembler.super.m_6596_();
				
				//to determine speed level: do conversion below
				if(slot == 0) {
					// Any change to slot 0 recomputes speed from the item now there, so the delays
					// always follow the item currently in the slot.
					speed = MachineSpeedHandler.getCoreItemSpeedLevel(itemHandler.getStackInSlot(0).m_41720_());
					updateTickCountsBySpeed();
				}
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
			// Every side, null included, gets the same single-slot handler.
			return handler.cast();
		}
		
		return super.getCapability(cap, side);
	}
	
	public void updateTickCountsBySpeed() {
		idleTickCount = maxIdleTicks-(speed * idleSpeedLevelValue);
		curDelayTicks =  maxDelayTicks-(speed * speedLevelValue);
		// Only a working phase's step target is reset; an idle countdown keeps its target (the
		// first 100, later idleTickCount), so a load or speed change does not cut it short.
		if(isWorking) {
			nextTarget = curDelayTicks;
		}
	}
	
	public void tick() {
		if (!f_58857_.f_46443_) {
			if(isSpeedSet == false) {
				updateTickCountsBySpeed();
				isSpeedSet = true;
			}
			
			// Cleared on each server tick and set again only while the power value is positive, so
			// it reflects the latest tick.
			powered = false;
			
			if (f_58857_.m_277173_(m_58899_()) > 0) { 
				powered = true;
				
				if(hasChestBlock()) {
					if(isWorking == false) {
						curTick += 1;
						
						// Refreshes tickPerc every 10 ticks; e.g. curTick 50 of target 100 gives
						// 50.
						if(curTick % 10 == 0) {
							calcPerc(curTick, nextTarget);
						}
						if(curTick % 100 == 0) { //do check every 5 secs
							//Request particlesCharges for running machine
							if(hasCharges == false) {
								if(Qdc_Api.requestParticleRemove(machineChargeParticles) == true) {
									hasCharges = true;
								}
							}
						}
						
						// Countdown done: switch to working and wait curDelayTicks between steps.
						// A delay of zero or less makes every tick a step, because curTick is at
						// least 1 when compared.
						if(curTick >= nextTarget) {
							isWorking = true;
							nextTarget = curDelayTicks;
							curTick = 0;
							tickPerc = 0;
						}
					}
					else {
						curTick += 1;
						
						if(curTick >= nextTarget) {
							curTick = 0;
							
							//Request particlesCharges for running machine
							if(Qdc_Api.requestParticleRemove(machineChargeParticles) == true) {
								hasCharges = true;
								if(BlockInventoryManager.getNextRemoveItemFromBlock(f_58857_, m_58899_()) == true) {
									Qdc_Api.removeParticles(machineChargeParticles);
								}
							}
							else {
								hasCharges = false;
							}
							
							// Advances whether or not anything was paid or removed. 27 steps end
							// the burst; e.g. after step 9, tickPerc is 33.
							workAreaIndex += 1;
							
							calcPerc(workAreaIndex, 27);
							
							if(workAreaIndex == 27) {
								workAreaIndex = 0;
								isWorking = false;
								curTick = 0;
								tickPerc = 0;
								// Returns to idle with the speed-based wait instead of the initial
								// 100.
								nextTarget = idleTickCount;
							}
							
						}
						
					}
				}
			}
		}
	}
	
	private boolean hasChestBlock() {
		// Tests the block at m_7494_ of this position by its item form and caches the answer in
		// hasChest.
		if(f_58857_.m_8055_(m_58899_().m_7494_()).m_60734_().m_5456_() == Items.f_42009_) {
			hasChest = true;
			return true;
		}
		else {
			hasChest = false;
			return false;
		}
	}
	
	private void calcPerc(int cur, int max) {
		float curValue = cur;
		float maxValue = max;
		
		// Float division, then truncation; e.g. 5 of 27 is 18.5, which becomes 18.
		tickPerc = (int) ((curValue/maxValue) * 100f);
	}
	
	@Override
	public void m_183515_(CompoundTag tag) {
		// Only the slot and speed are stored. Phase, counters and charge state restart from their
		// field defaults after a load.
		tag.m_128365_("inv", itemHandler.serializeNBT());
		tag.m_128405_("speed", speed);
	}
	
	@Override
	public void m_142466_(CompoundTag nbt) {
		itemHandler.deserializeNBT(nbt.m_128469_("inv"));
		speed = nbt.m_128451_("speed");
		// Rebuilds the delays from the loaded speed. On a fresh entity isWorking is false here, so
		// nextTarget stays 100.
		updateTickCountsBySpeed();
		
		super.m_142466_(nbt);
	}
}
