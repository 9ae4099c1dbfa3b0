/*
 * Runs a crop planting machine. Once a seed name is set, it resolves a seed item, a crop block and
 * a particle cost, then each tick alternates between an idle countdown and a working pass over a
 * cached list of work-area positions. On each step of a pass it places the crop block where the
 * position and the block below match, provided particles can be taken. The core item in the single
 * inventory slot sets the speed level, which shortens both delays. The inventory, speed and seed
 * name are saved, and loading rebuilds the seed item and delays from them.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.MachineAreaFunctions;
import com.valrano.qdc.common._0_machines.classes.MachineSpeedHandler;
import com.valrano.qdc.common.boxes.MachineAreaBox;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class tile_entity_crop_planter extends BlockEntity {

    /**
     * True during a pass over the work area and false during the idle countdown; tick switches
     * behaviour on it.
     */
    public boolean isWorking = false; 
    public int speed = 0; 
    public String seedName = "";
    public ItemStack seedItem = null;
    public Block cropBlock = null;
    public ParticleCollection seedParticles = null;
    public int workAreaIndex = 0;
    /**
     * Progress from 0 to 100: elapsed idle ticks during the countdown, positions visited during a
     * pass.
     */
    public int tickPerc = 0;

    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    
    public ArrayList<BlockPos> workArea = null;    
    public int curTick = 0;
    /**
     * Tick target for the current phase; it starts at 100, so the first idle wait lasts 100 ticks
     * whatever the speed.
     */
    public int nextTarget = 100;
    public int curDelayTicks = 0; 

    public int idleTickCount = 170;
    public int maxIdleTicks = 1700; // idle delay at speed level 0
    public int maxDelayTicks = 16; // work delay at speed level 0
    public int speedLevelValue = 2; // value multiplied by speed index, 0 gets minimum speed
    public int idleSpeedLevelValue = 100; // value multiplied by speed index, 0 gets minimum speed
    /**
     * Set false when a particle request fails during a pass; while idle it is retried every 100
     * ticks.
     */
    public boolean hasCharges = true;
    public boolean powered = true;

    /**
     * Lets the first server tick apply the speed delays once; later changes come from the slot or
     * from loading.
     */
    private boolean isSpeedSet = false;
 
    public tile_entity_crop_planter(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_CROP_PLANTER.get(), pos, state);
    }

    @Override
    public void m_7651_() {
        // The capability is invalidated after the superclass call so that holders of the item
        // handler see it become unavailable.
        super.m_7651_();
        handler.invalidate();
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1){
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
                // The single slot holds the machine core whose speed level sets the machine speed; any
                // change to it recalculates the delays at once.
                if (slot == 0) {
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

    /**
     * The item handler is exposed on every side, including a null side; other capabilities go to
     * the superclass.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * At speed 3 this gives idleTickCount 1700 - 300 = 1400 and curDelayTicks 16 - 6 = 10; at
     * speed 0 they are 1700 and 16.
     */
    public void updateTickCountsBySpeed(){
        idleTickCount = maxIdleTicks - (speed * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - (speed * speedLevelValue);
        // Only a working phase's step target is reset; an idle countdown keeps its target (the
        // first 100, later idleTickCount), so a load or speed change does not cut it short.
        if (isWorking) {
            nextTarget = curDelayTicks;
        }
    }

    public void updateSeed(Item item) {
        // Stores the item's registry key without the minecraft prefix; loadSeedItem adds that
        // namespace back when it rebuilds the item.
        seedName = item.m_204114_().m_203334_().toString().replace("minecraft:", "");
        loadSeedItem();
        updateParticles();
    }

    public void tick(){
        // Work happens only while the level's f_46443_ flag is false.
        if (!this.f_58857_.f_46443_) {

            // set the tick counts according to machine level
            if (isSpeedSet == false) {
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }
            
            if (this.seedItem != null) {
                // Reset on every tick that has a seed and set true again only when the m_277173_
                // check passes, so it reflects the current tick.
                powered = false;
                
                if (this.workArea == null) {
                    // Computed on the first tick with a seed and then reused for every pass.
                    this.workArea = MachineAreaFunctions.getWorkAreaBlocks(this.m_58904_(), this.m_58899_(), MachineAreaBox.box_crop_planter);
                }
                
                if (this.seedParticles == null) {
                    // A tick that builds the particle cost does no other work, and the build is
                    // attempted again on each tick while it stays null.
                    updateParticles();
                }
                else if (f_58857_.m_277173_(m_58899_()) > 0){
                    powered = true;
                    
                    if (!isWorking) {
                        curTick++;
                        
                        if (curTick % 10 == 0) {
                            calcPerc(curTick, nextTarget);
                        }

                        // check every 5 secs to see whether machine is charged without machine operating
                        if (curTick % 100 == 0) {
                            if (!hasCharges) {
                                if (Qdc_Api.requestParticleRemove(seedParticles)) {
                                    hasCharges = true;
                                }
                            }
                        }
                        // Entering the working phase: each later step waits curDelayTicks ticks,
                        // e.g. 10 at speed 3.
                        if (curTick >= nextTarget) {
                            isWorking = true;
                            nextTarget = curDelayTicks;
                            curTick = 0;
                            tickPerc = 0;
                        }
                    }
                    else {
                        curTick++;                  
                        if (curTick >= nextTarget) {
    
                            curTick = 0;
                            // Nothing is placed unless the request succeeds; removeParticles is
                            // called only when a crop is actually placed.
                            if (Qdc_Api.requestParticleRemove(seedParticles)) {
                                hasCharges = true;
                                // process a block if it has charges
                                // farmland below and air at the target position
                                if(this.f_58857_.m_8055_(this.workArea.get(workAreaIndex).m_7495_()).m_60734_().m_204297_().m_203334_().toString().equals(Blocks.f_50093_.m_204297_().m_203334_().toString()) && this.f_58857_.m_8055_(this.workArea.get(workAreaIndex)).m_60734_().m_204297_().m_203334_().toString().equals(Blocks.f_50016_.m_204297_().m_203334_().toString().toString())) 
                                {
                                    // Sets the crop block's m_49966_ state; the seed item is never
                                    // placed itself.
                                    this.f_58857_.m_46597_(this.workArea.get(workAreaIndex), this.cropBlock.m_49966_());
                                    // remove the charges from particle collection
                                    Qdc_Api.removeParticles(seedParticles);
                                }
                            } else {
                                hasCharges = false;
                            }
                            // The index moves on whether or not the step placed anything, so a
                            // failed request skips that position for this pass.
                            workAreaIndex++;


                            // For example, after 3 of 12 positions tickPerc becomes 25.
                            calcPerc(workAreaIndex, this.workArea.size());
                            
                            if (workAreaIndex == this.workArea.size()) {
                                // After the last position the pass ends and the machine waits
                                // idleTickCount ticks before starting again at the first position.
                                workAreaIndex = 0;
                                isWorking = false;
                                curTick = 0;
                                tickPerc = 0;
                                // set the idle tick delay
                                nextTarget = idleTickCount;
                            }
                        }                
                    }
                }
            }
        }
    }

    
    // use to calculate the percentage of work achieved as ticks are used to reach working/idle target
    private void calcPerc(int cur, int max) {
        // The values are converted to float so the ratio keeps its fraction; with int division,
        // cur=5 and max=20 would give 0 instead of 25.
        float curFloat = cur;
        float maxFloat = max;
        this.tickPerc = (int) ((curFloat / maxFloat) * 100);
    }

    private void loadSeedItem(){
        if (!seedName.isEmpty()) {
            this.seedItem = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", seedName)));
            // The seed item is always a single item, which is the form looked up for the particle
            // cost.
            this.seedItem.m_41764_(1);
            this.cropBlock = getSeedCropBlock();
        }else {
            this.seedItem = null;
            this.seedParticles = null;
            // An empty seed name clears the seed item, particles and crop block, which stops tick
            // before any work is done.
            this.cropBlock = null;
        }
    }

    /**
     * Only the four seed items checked here map to a crop block; any other item gives null.
     */
    private Block getSeedCropBlock() {
        if (this.seedItem.m_41720_() == Items.f_42404_) { //wheat_seeds
            return Blocks.f_50092_; //wheat
        }
        if (this.seedItem.m_41720_() == Items.f_42733_) { // beetroot seeds
            return Blocks.f_50444_; //beetroot
        }
        if (this.seedItem.m_41720_() == Items.f_42619_) { // carrot
            return Blocks.f_50249_; //carrots
        }
        if (this.seedItem.m_41720_() == Items.f_42620_) { // potato
            return Blocks.f_50250_; //potatoes
        }
        return null;
    }

    private void updateParticles(){
        this.seedParticles =  GlobalFuncs.removeManaFromParticleCollection(Qdc_Api.getItemParticles(this.seedItem.m_41720_()));
        if (seedParticles != null) {
            // The machine charge entry is added to a collection built here from new entries, not
            // to the collection that was passed in.
            this.seedParticles = cloneParticles(this.seedParticles);
            // Each placement costs the seed's particles without mana plus a NATURE amount set by
            // the machine charge value.
            this.seedParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.seed_planter_machineCharge));
        }
        
    }

    private ParticleCollection cloneParticles(ParticleCollection pc){
        ParticleCollection res = new ParticleCollection();
        for(ParticleItem pi : pc.particleList){
            res.add(new ParticleItem(pi.type, pi.amount));
        }
        return res;
    }
    

    @Override
    public void m_183515_(CompoundTag tag)
    {
        
        // Only the inventory, speed and seed name are written; phase, counters and work-area index
        // restart after a load.
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128405_("speed", this.speed);
        tag.m_128359_("seed", this.seedName);
    }

    @Override
    public void m_142466_(CompoundTag nbt)
    {
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        this.speed = nbt.m_128451_("speed");
        // The particle cost is not rebuilt here; tick rebuilds it once seedParticles is null.
        this.seedName = nbt.m_128461_("seed");
        this.loadSeedItem();
        // isWorking is false after a load, so nextTarget keeps its 100-tick start and only the
        // delays change.
        updateTickCountsBySpeed();
        super.m_142466_(nbt);
    }
}
