/*
 * Block entity that walks a fixed work area one position per step, harvests blocks that match the
 * chosen seed's crop once they are grown, and puts their drops into the neighbouring storage block
 * through BlockInventoryManager. Its one-slot item handler holds a core item whose speed level,
 * applied by updateTickCountsBySpeed, sets both the idle wait and the delay between steps. tick
 * alternates an idle countdown with a working pass over workArea. It only advances while a seed is
 * loaded, m_277173_ is positive and the storage block is present with room for the seed item. Each
 * step asks Qdc_Api to remove the charge particles and harvests only when that succeeds, and
 * saving and loading keep the seed name, speed and inventory.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockInventoryManager;
import com.valrano.qdc.common._0_machines.classes.MachineAreaFunctions;
import com.valrano.qdc.common._0_machines.classes.MachineSpeedHandler;
import com.valrano.qdc.common.boxes.MachineAreaBox;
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class tile_entity_crop_harvester extends BlockEntity {

    /**
     * True during the working pass over workArea, false during the idle countdown.
     */
    public boolean isWorking = false;

    /**
     * Speed level from the core item; each level takes idleSpeedLevelValue ticks off the idle wait
     * and speedLevelValue ticks off the step delay.
     */
    public int speed = 0;
    /**
     * Key path of the seed item without the minecraft prefix; empty means no seed, and then tick
     * does nothing.
     */
    public String seedName = "";
    public ItemStack seedItem = null;
    public Block cropBlock = null;
    public boolean hasGrowthLevel = false;

    public ParticleCollection machineChargeParticles = null;

    /**
     * Position in workArea handled by the next working step, reset to 0 when the pass ends.
     */
    public int workAreaIndex = 0;
    /**
     * Progress in percent, of either the idle countdown or the pass over workArea, depending on
     * the phase.
     */
    public int tickPerc = 0;

    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    /**
     * Built once, on the first tick that has a seed, and kept afterwards.
     */
    public ArrayList<BlockPos> workArea = null;

    /**
     * curTick counts toward nextTarget, which starts at 100 for the first idle wait and then
     * alternates between curDelayTicks and idleTickCount.
     */
    public int curTick = 0;
    public int nextTarget = 100;
    public int curDelayTicks = 0;
    /**
     * At speed 3 this becomes 1700 - 3 * 100 = 1400 ticks.
     */
    public int idleTickCount = 170; //ticks
    public int maxIdleTicks = 1700;

    /**
     * At speed 3 the step delay is 16 - 3 * 2 = 10 ticks; from speed 8 up it is zero or below, so
     * a step runs every tick.
     */
    public int maxDelayTicks = 16;

    public int speedLevelValue = 2;
    public int idleSpeedLevelValue = 100;

    /**
     * isFull and hasChest only mirror the results of the last isStorageFull and hasChestBlock
     * calls.
     */
    public boolean isFull = false;
    public boolean hasChest = false;
    /**
     * Set false when a step fails to remove charge particles; while false, the idle phase retries
     * the removal every 100 ticks.
     */
    public boolean hasCharges = true;
    /**
     * Reset to false on each tick that has a seed, and set true only once the m_277173_ check
     * passes.
     */
    public boolean powered = true;

    /**
     * Makes the first ticking call recompute the delays once, so a fresh entity gets values
     * derived from its speed before counting.
     */
    private boolean isSpeedSet = false;


    public tile_entity_crop_harvester(BlockPos pos, BlockState state)
    {
        super(TileEntityInit.TILE_ENTITY_CROP_HARVESTER.get(), pos, state);
    }

    /**
     * Calls super, then invalidates the LazyOptional so that holders of the capability stop using
     * this handler.
     */
    @Override
    public void m_7651_() {
        super.m_7651_();
        handler.invalidate();
    }





    /**
     * The anonymous handler reads itemHandler only inside its callbacks, which run after the field
     * initializer has assigned it.
     */
    private ItemStackHandler createHandler()
    {
        return new ItemStackHandler(1) {

            @Override
            protected void onContentsChanged(int slot)
            {
                // Marks the entity changed for any slot, before the speed is re-read for slot 0.
                m_6596_();
                // Slot 0 holds the machine core whose type sets the speed level.
                if(slot == 0){
                    //only care about 1st slot for core type.
                    speed = MachineSpeedHandler.getCoreItemSpeedLevel(itemHandler.getStackInSlot(0).m_41720_());
                    updateTickCountsBySpeed();
                }
            }


            // Passes the call through unchanged, so any item is accepted.
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
            {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    /**
     * The same handler is returned for every side, since side is not checked.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER))
        {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Recomputes both delays from speed; for example, speed 0 gives an idle wait of 1700 ticks and
     * a 16-tick step.
     */
    public void updateTickCountsBySpeed(){
        idleTickCount = maxIdleTicks - (speed * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - (speed * speedLevelValue);
        // An idle countdown keeps its target (the first 100, later idleTickCount).
        if (isWorking) {
            nextTarget = curDelayTicks;
        }

    }

    /**
     * Strips the minecraft namespace from the item's key string, so minecraft:x becomes x, and
     * loadSeedItem later rebuilds the key under that namespace.
     */
    public void updateSeed(Item item){
        seedName = item.m_204114_().m_203334_().toString().replace("minecraft:", "");
        loadSeedItem();

    }

    public void tick() {

        if (!f_58857_.f_46443_) {

            if(!isSpeedSet){
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if(seedItem != null) {

                powered = false;

                // The tick that builds workArea does nothing else, so work starts on the following
                // tick.
                if (workArea == null) {
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.box_crop_harvester);
                } else {

                    if (f_58857_.m_277173_(m_58899_()) > 0) {
                        if(machineChargeParticles == null){

                            machineChargeParticles = new ParticleCollection();
                            machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.crop_harvester_machineCharge));
                        }
                        powered = true;
                        // With no storage block, or no room for the seed item, neither counter
                        // moves and the cycle pauses where it is.
                        if (hasChestBlock() && !isStorageFull()) {

                            if (!isWorking) {

                                curTick++;
                                // Idle progress is refreshed every 10 ticks; for example, curTick
                                // 50 against a target of 100 gives 50.
                                if (curTick % 10 == 0) {
                                    calcPerc(curTick, nextTarget);
                                }

                                if(curTick % 100 == 0 && !hasCharges) {
                                    if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                    }
                                }

                                // The idle wait is over, so the working pass starts with the step
                                // delay as its target.
                                if (curTick >= nextTarget) {
                                    isWorking = true;
                                    nextTarget = curDelayTicks;
                                    curTick = 0;
                                    tickPerc = 0;
                                }

                            } else {
                                curTick++;
                                if (curTick >= nextTarget) {
                                    curTick = 0;

                                    // A step needs the charge particles removed; if that fails,
                                    // the position is still passed over and hasCharges goes false.
                                    if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                        if (isCropGrown()) {
                                            harvestCrop();
                                            Qdc_Api.removeParticles(machineChargeParticles);
                                        }
                                    }else{
                                        hasCharges = false;
                                    }

                                    // The index advances whether or not anything was harvested, so
                                    // each position gets one check per pass.
                                    workAreaIndex++;
                                    calcPerc(workAreaIndex, workArea.size());

                                    // After the last position the pass ends and the longer idle
                                    // wait begins.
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

    private boolean hasChestBlock() {

        // Checks the block at the position given by m_7494_ of this entity's position, comparing
        // its item with Items.f_42009_.
        if (f_58857_.m_8055_(m_58899_().m_7494_()).m_60734_().m_5456_() == Items.f_42009_) {

            hasChest = true;
            return true;
        } else {
            hasChest = false;
            return false;
        }
    }

    private boolean isStorageFull() {

        // Room is checked for the seed item, not for the drops a harvest will produce.
        if (BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), seedItem.m_41720_())) {
            isFull = false;
            return false;
        } else {
            isFull = true;
            return true;
        }

    }

    /**
     * Drops come from the current state and block entity at workAreaIndex, read before harvestCrop
     * removes the block.
     */
    private List<ItemStack> getCropDrop() {
        BlockState curState = f_58857_.m_8055_(workArea.get(workAreaIndex));
        return Block.m_49869_(curState, (ServerLevel)f_58857_, workArea.get(workAreaIndex), f_58857_.m_7702_(workArea.get(workAreaIndex)));
    }

    private void harvestCrop() {
        List<ItemStack> res = getCropDrop();

        // Drops are computed before the block is removed, since afterwards the state is air. The
        // block is removed without drops in the world (the true flag is isMoving), so only what
        // goes to the chest is kept.
        f_58857_.m_7471_(workArea.get(workAreaIndex), true);

        if (res != null) {

            GlobalFuncs.line();
            // Each stack is inserted one item at a time, so a drop of 3 makes three single-item
            // inserts; items that find no room are not placed anywhere.
            for (ItemStack is : res) {

                int count = is.m_41613_();
                is.m_41764_(1);
                for (int i = 0; i < count; i++) {
                    if (BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), is.m_41720_())) {
                        //can add!
                        BlockInventoryManager.placeItemInBlock(m_58904_(), m_58899_(), is);


                    }

                }

            }
        }


    }

    private boolean isCropGrown() {

        BlockState curBlockState = f_58857_.m_8055_(workArea.get(workAreaIndex));
        // Compares the key strings of the block found and of the seed's crop block; any other
        // block there counts as not grown.
        if (curBlockState.m_60734_().m_204297_().m_203334_().toString().equals(cropBlock.m_204297_().m_203334_().toString())) {

            // The CropBlock cast relies on hasGrowthLevel being set true only by the first four
            // seed mappings.
            if (hasGrowthLevel) {
                // The crop block reads its own age property against its own max age, so beetroot
                // counts as grown at age 3 and the others at 7.
                if (((CropBlock) curBlockState.m_60734_()).m_52307_(curBlockState)) {
                    return true;
                }else{
                    return false;
                }

            } else {
                //just one step
                return true;
            }

        }

        return false;
    }

    /**
     * Cast to float so the division does not truncate to 0; for example, cur 5 and max 20 give 5 /
     * 20 * 100 = 25.
     */
    private void calcPerc(int cur, int max) {
        float f_cur = (float) cur;
        float f_max = (float) max;

        tickPerc = (int) (f_cur / f_max * 100);

    }

    private void loadSeedItem() {
        // An empty name clears the seed, particles and crop block, which stops tick at its
        // seedItem check.
        if (seedName.isEmpty() == false) {

            //load full seed
            seedItem = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", seedName))));

            //now only 1 item.
            seedItem.m_41764_(1);

            //load cropblock for comparison
            cropBlock = getSeedCropBlock();

        } else {
            seedItem = null;
            machineChargeParticles = null;
            cropBlock = null;

        }
    }


    //maps the seed item to the block it grows into
    private Block getSeedCropBlock() {

        if (seedItem.m_41720_() == Items.f_42405_) { // wheat
            hasGrowthLevel = true;
            return Blocks.f_50092_; // wheat
        }
        if (seedItem.m_41720_() == Items.f_42732_) { // beetroot
            hasGrowthLevel = true;
            return Blocks.f_50444_; // beetroots
        }
        if (seedItem.m_41720_() == Items.f_42619_) { // carrot
            hasGrowthLevel = true;
            return Blocks.f_50249_; // carrots
        }
        if (seedItem.m_41720_() == Items.f_42620_) { // potato
            hasGrowthLevel = true;
            return Blocks.f_50250_; // potatoes
        }
        // Pumpkin and melon have no growth level, so any matching block counts as ready.
        if (seedItem.m_41720_() == Items.f_42046_) { // pumpkin
            hasGrowthLevel = false;
            return Blocks.f_50133_; // pumpkin
        }
        if (seedItem.m_41720_() == Items.f_42028_) { // melon
            hasGrowthLevel = false;
            return Blocks.f_50186_; // melon
        }


        return null;
    }

    /**
     * Only inventory, speed and seed name are saved; the phase and counters are not, so a loaded
     * entity starts with a fresh idle wait of 100 ticks.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128405_("speed", speed);
        tag.m_128359_("seed", seedName);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        this.itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        speed = nbt.m_128451_("speed");
        seedName = nbt.m_128461_("seed");


        //required for work tick speed etc.
        loadSeedItem();
        // Recomputed from the saved speed, so the delays are correct before the first tick.
        updateTickCountsBySpeed();

        super.m_142466_(nbt);
    }






}
