/*
 * Runs a server-side fishing machine that alternates an idle wait with a working pass of one catch
 * attempt per work-area block. It works only while all of these hold: a seed item is set, the area
 * from MachineAreaFunctions is made entirely of the block Blocks.f_49990_, a chest sits above, the
 * position reads powered and the chest has room. tick drives both phases through curTick and
 * nextTarget, and calcPerc reports progress in tickPerc. Each attempt needs the charge in
 * machineChargeParticles to be granted through Qdc_Api, and rollOnfishCatch stores any catch in
 * the chest. The item in the single slot sets speed, which updateTickCountsBySpeed turns into the
 * idle and step delays.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockInventoryManager;
import com.valrano.qdc.common._0_machines.classes.MachineAreaFunctions;
import com.valrano.qdc.common._0_machines.classes.MachineSpeedHandler;
import com.valrano.qdc.common.boxes.FishingRandomCatchGenerator;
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

public class tile_entity_fisher extends BlockEntity {

    /**
     * True during a working pass and false while idling; it also decides whether
     * updateTickCountsBySpeed copies the step delay into nextTarget.
     */
    public boolean isWorking = false;
    /**
     * Speed level of the item in slot 0, as given by MachineSpeedHandler; it is saved and also
     * passed to the catch roll.
     */
    public int speed = 0;

    //storage data
    public String seedName = "";
    /**
     * Built from seedName by loadSeedItem and null when seedName is empty; tick does no work while
     * it is null. Its item is the one the chest must have room for and the one handed to the catch
     * roll.
     */
    public ItemStack seedItem = null;
    public Block placeSeedItem = null;
    public boolean hasGrowthLevel = false;

    /**
     * Created on the first server tick with a single NATURE entry of ValraNo.fisher_machineCharge;
     * it is the charge each catch attempt asks Qdc_Api for.
     */
    public ParticleCollection machineChargeParticles = null;

    // Logic data

    //workArea
    public int workAreaIndex = 0;

    //ticks
    public int tickPerc = 0;
    /**
     * Single slot whose item only sets the speed level, through onContentsChanged.
     */
    public ItemStackHandler itemHandler = createHandler();
    /**
     * One LazyOptional is handed out for every side.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    //work area storage
    public ArrayList<BlockPos> workArea = null;

    //ticks
    public int curTick = 0;
    /**
     * Tick count that ends the current phase: 100 for the first idle after creation or load,
     * curDelayTicks for each step of a pass, and idleTickCount for each idle after a pass.
     */
    public int nextTarget = 100;

    // Idle and Work Ticks
    public int curDelayTicks = 0;
    /**
     * Idle length between passes, maxIdleTicks - speed * idleSpeedLevelValue; speed 3 gives 1700 -
     * 300 = 1400 ticks.
     */
    public int idleTickCount = 170;

    //Maximum values
    public int maxIdleTicks = 1700;
    /**
     * With speedLevelValue this gives curDelayTicks = 16 - speed * 2. Speed 3 waits 10 ticks per
     * step, and speed 8 or more gives 0 or less, which makes every tick a step because curTick is
     * at least 1 when compared.
     */
    public int maxDelayTicks = 16;

    // Used for speed calculation
    public int speedLevelValue = 2;
    public int idleSpeedLevelValue = 100;

    //states
    public boolean isFull = false;
    /**
     * hasChest, hasWater and isFull record the outcome of the latest check made by tick; this
     * class never reads them back.
     */
    public boolean hasChest = false;
    public boolean hasWater = false;
    /**
     * Starts true, so the idle phase tries to win back the charge only after a failed attempt has
     * cleared it.
     */
    public boolean hasCharges = true;
    /**
     * Set false at the start of each tick that has a seed, and true once the power reading passes.
     * It therefore stays false on the tick that gathers the work area.
     */
    public boolean powered = true;
    /**
     * Makes tick call updateTickCountsBySpeed once, on its first server tick.
     */
    private boolean isSpeedSet = false;

    /**
     * After the base behaviour runs, the handed-out item capability is invalidated so holders stop
     * using this inventory.
     */
    @Override
    public void m_7651_(){
        super.m_7651_();
        handler.invalidate();
    }

    public tile_entity_fisher(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_FISHER.get(), pos, state);
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {

            @Override
            protected void onContentsChanged(int slot) {
                // To make sure the TE persists when the chunk is saved later we need to
                // mark it dirty every time the item handler changes

                m_6596_();
                // Slot 0 sets speed. Timings are recomputed at once; while working, nextTarget is
                // reset to the new step delay, so swapping the item restarts the current step
                // against the new target.
                if(slot == 0)
                {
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
     * Only the item handler capability is served, on every side including null; everything else
     * goes to the base class.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * Recomputes both derived timings from speed. It moves nextTarget only during a pass, so an
     * idle phase keeps its current length and the new idleTickCount applies after the next pass
     * ends.
     */
    public void updateTickCountsBySpeed(){
        idleTickCount = maxIdleTicks - (speed * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - (speed * speedLevelValue);;
        if (isWorking) {
            nextTarget = curDelayTicks;
        }
    }

    /**
     * Takes the item's registry key as text and strips "minecraft:" (replace removes every
     * occurrence). It stores the rest as seedName, then rebuilds seedItem.
     */
    public void updateSeed(Item item){
        seedName = item.m_204114_().m_203334_().toString().replace("minecraft:", "");
        loadSeedItem();
    }

    /**
     * Acts only while the level's f_46443_ flag is false. The conditions below are checked in
     * order on every tick, and a failed one ends the tick, so curTick advances only while seed,
     * power, water, chest and free space all hold.
     */
    public void tick() {
        if (!this.f_58857_.f_46443_) {

            if(!isSpeedSet) {
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if (machineChargeParticles == null) {
                machineChargeParticles = new ParticleCollection();
                machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.fisher_machineCharge));
            }

            if (seedItem != null) {
                powered = false;
                // The first tick with a seed only gathers the work area, and the checks start on
                // the next tick; the list is kept and never refreshed.
                if (workArea == null) {
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.fisher);
                } else {
                    // A positive m_277173_ reading at this position counts as powered.
                    if (f_58857_.m_277173_(this.m_58899_()) > 0) {
                        powered = true;
                        if (hasWater()) {
                            if (hasChestBlock()) {
                                // Space is checked for the seed item, not for a possible catch;
                                // rollOnfishCatch checks again for the actual catch.
                                if (!isStorageFull()){
                                    if (!isWorking) {
                                        curTick++;
                                        // Progress is refreshed every tenth tick; with nextTarget
                                        // 100 and curTick 50, tickPerc becomes 50.
                                        if (curTick % 10 == 0) {
                                            calcPerc(curTick, nextTarget);
                                        }
                                        // On every hundredth idle tick after a failed attempt, the
                                        // charge is requested again, so hasCharges can turn true
                                        // before the next pass.
                                        if ((curTick % 100 == 0) && (!hasCharges)) {
                                            if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                                hasCharges = true;
                                            }
                                        }
                                        // The idle phase ends, and the first step of the pass
                                        // comes after curDelayTicks ticks.
                                        if (curTick >= nextTarget) {
                                            isWorking = true;
                                            nextTarget = curDelayTicks;
                                            curTick = 0;
                                            tickPerc = 0;
                                        }
                                    } else {
                                        curTick++;
                                        if (curTick >= nextTarget) {
                                            //reset
                                            curTick = 0;

                                            // An attempt is made only when Qdc_Api grants the
                                            // charge. The particles are taken with removeParticles
                                            // only when a catch was actually stored in the chest.
                                            if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                                hasCharges = true;
                                                //do fish collection method
                                                if(rollOnfishCatch())
                                                    Qdc_Api.removeParticles(machineChargeParticles);
                                            } else {
                                                hasCharges = false;
                                            }

                                            // workAreaIndex only counts steps and never picks a
                                            // block. It advances whether or not an attempt was
                                            // made, so a pass always lasts workArea.size() steps.
                                            // With 12 blocks and a 10-tick delay a pass takes 120
                                            // ticks, and tickPerc after the third step is 25.
                                            workAreaIndex++;
                                            calcPerc(workAreaIndex, workArea.size());
                                            // After the last step the machine idles for
                                            // idleTickCount ticks, with its progress reset.
                                            if (workAreaIndex == workArea.size()) {
                                                workAreaIndex = 0;
                                                isWorking = false;
                                                curTick = 0;
                                                tickPerc = 0;
                                                nextTarget = idleTickCount;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every work-area block must have the same registry key as Blocks.f_49990_, and the first
     * other block stops the scan.
     */
    private boolean hasWater() {
        for (int i = 0; i < workArea.size(); i++) {
            Block tempBlock = this.f_58857_.m_8055_(workArea.get(i)).m_60734_();
            if (!tempBlock.m_204297_().m_203334_().toString().equals(Blocks.f_49990_.m_204297_().m_203334_().toString())) {
                hasWater = false;
                return false;
            }
        }
        hasWater = true;
        return true;
    }

    /**
     * The block at m_58899_().m_7494_() counts only when its item form is Items.f_42009_.
     */
    private boolean hasChestBlock() {
        Block above = this.f_58857_.m_8055_(m_58899_().m_7494_()).m_60734_();
        if (above.m_5456_() == Items.f_42009_) {
            hasChest = true;
            return true;
        } else {
            hasChest = false;
            return false;
        }
    }

    /**
     * Full means BlockInventoryManager finds no room, at this machine's position, for the seed's
     * item.
     */
    private boolean isStorageFull(){
        if(BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), seedItem.m_41720_())){
            isFull = false;
            return false;
        }
        else{
            isFull = true;
            return true;
        }
    }



    /**
     * Rolls with the level's random source, the speed level and the seed's item, where null means
     * nothing was caught. The stack from m_41777_ is stored only if the chest has room for its
     * item. True comes back only when it was stored, so a catch without room is dropped and uses
     * no charge.
     */
    private boolean rollOnfishCatch(){
        ItemStack res = FishingRandomCatchGenerator.rollFishCatch(f_58857_.m_213780_(), speed, seedItem.m_41720_());
        if(res != null) {
            GlobalFuncs.msg("fish caught");
            if (BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), res.m_41720_())) {
                BlockInventoryManager.placeItemInBlock(m_58904_(), m_58899_(), res.m_41777_());
                return true;
            }
        }
        return false;
    }

    /**
     * Truncated whole-number percentage: 7 of 30 gives 23.33, stored as 23.
     */
    private void calcPerc(int cur, int max){
        float f_cur = (float)(cur);
        float f_max = (float)(max);
        tickPerc = (int)((f_cur/f_max) * 100);
    }

    /**
     * The name is always looked up in the minecraft namespace, matching the prefix updateSeed
     * strips, and the stack's count is set to 1 with m_41764_.
     */
    private void loadSeedItem(){
        if(!seedName.isEmpty()){
            seedItem = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", seedName)));
            seedItem.m_41764_(1);
        }
        else{
            seedItem = null;
        }
    }

    /**
     * Only inventory, speed and seed name are written, so phase, counters and progress start over
     * after a load, beginning with the 100-tick idle.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128405_("speed", speed);
        tag.m_128359_("seed", seedName);
    }

    /**
     * seedItem and both timings are rebuilt from the loaded values, and the base load runs last.
     */
    @Override
    public void m_142466_(CompoundTag nbt) {
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        speed = nbt.m_128451_("speed");
        seedName = nbt.m_128461_("seed");
        loadSeedItem();
        updateTickCountsBySpeed();
        super.m_142466_(nbt);
    }
}
