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

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Walks its work area one position per delay step while powered and a chest sits directly above,
 * harvesting grown crops of the configured seed into that chest, then idles before the next sweep.
 */
public class tile_entity_crop_harvester extends TileEntity implements ITickableTileEntity {

    public boolean isWorking = false;

    public int speed = 0;
    public String seedName = "";
    public ItemStack seedItem = null;
    public Block placeSeedItem = null;
    public boolean hasGrowthLevel = false;

    public ParticleCollection machineChargeParticles = null;

    public int workAreaIndex = 0;
    public int tickPerc = 0;

    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    public ArrayList<BlockPos> workArea = null;

    public int curTick = 0;
    public int nextTarget = 100;
    public int curDelayTicks = 0;
    public int idleTickCount = 170; //ticks
    public int maxIdleTicks = 1700;

    public int maxDelayTicks = 16;

    public int speedLevelValue = 2;
    public int idleSpeedLevelValue = 100;

    public boolean isFull = false;
    public boolean hasChest = false;
    public boolean hasCharges = true;
    public boolean powered = true;

    private boolean isSpeedSet = false;


    public tile_entity_crop_harvester(TileEntityType<?> tileEntityTypeIn)
    {
        super(tileEntityTypeIn);
    }

    public tile_entity_crop_harvester()
    {
        this(TileEntityInit.TILE_ENTITY_CROP_HARVESTER.get());
    }





    private ItemStackHandler createHandler()
    {
        return new ItemStackHandler(1) {

            @Override
            protected void onContentsChanged(int slot)
            {
                func_70296_d();
                // Slot 0 holds the hoe whose type sets the speed level.
                if(slot == 0){
                    //only care about 1st slot for hoe type.
                    speed = MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(0).func_77973_b());
                    updateTickCountsBySpeed();
                }
            }


            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
            {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap.equals(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY))
        {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void updateTickCountsBySpeed(){
        // Higher speed shortens both waits; with defaults, speed 2 gives idle 1700-200=1500 ticks
        // and step delay 16-4=12 ticks. A speed of 8 or more makes the step delay zero or
        // negative, so every tick advances one position.
        idleTickCount = maxIdleTicks - (speed * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - (speed * speedLevelValue);
        nextTarget = curDelayTicks;

    }

    public void updateSeed(Item item){
        String temp = item.getRegistryName().toString();
        // Only the vanilla namespace is stripped, and loadSeedItem always looks names up under the
        // minecraft namespace.
        seedName = temp.replace("minecraft:", "");
        loadSeedItem();

    }

    @Override
    public void func_73660_a() {

        if (!field_145850_b.field_72995_K) {

            // Tick counts are derived once on the first server tick, because speed may already
            // have been set before ticking begins.
            if(!isSpeedSet){
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if(seedItem != null) {

                // powered reflects only the current tick; it stays false when there is no redstone
                // signal.
                powered = false;

                if (workArea == null) {
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(func_145831_w(), func_174877_v(), MachineAreaBox.box_crop_harvester);
                } else {

                    if (field_145850_b.func_175676_y(func_174877_v()) > 0) {
                        if(machineChargeParticles == null){

                            machineChargeParticles = new ParticleCollection();
                            machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.crop_harvester_machineCharge));
                        }
                        powered = true;
                        if (hasChestBlock() && !isStorageFull()) {

                            if (!isWorking) {

                                curTick++;
                                // The progress percentage is refreshed every 10 ticks toward the
                                // idle target.
                                if (curTick % 10 == 0) {
                                    calcPerc(curTick, nextTarget);
                                }

                                // After a failed charge request the machine retries every 100 idle
                                // ticks.
                                if(curTick % 100 == 0 && !hasCharges) {
                                    if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                    }
                                }

                                // Idle phase over: switch to sweeping, stepping at curDelayTicks
                                // per position.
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

                                    // Each position costs one particle charge request; without a
                                    // charge the index still advances, so that position is skipped
                                    // this sweep.
                                    if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                        if (isCropGrown()) {
                                            harvestCrop();
                                            Qdc_Api.removeParticles(machineChargeParticles);
                                        }
                                    }else{
                                        hasCharges = false;
                                    }

                                    // Progress during a sweep is measured in positions, e.g. index
                                    // 5 of 20 gives 25.
                                    workAreaIndex++;
                                    calcPerc(workAreaIndex, workArea.size());

                                    // After the last position the sweep ends and the long idle
                                    // wait starts again.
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

        // The chest must be the block directly above, compared through its item form.
        if (field_145850_b.func_180495_p(func_174877_v().func_177984_a()).func_177230_c().func_199767_j() == Items.field_221675_bZ) {

            hasChest = true;
            return true;
        } else {
            hasChest = false;
            return false;
        }
    }

    private boolean isStorageFull() {

        if (BlockInventoryManager.chestHasSpaceFor(func_145831_w(), func_174877_v(), seedItem.func_77973_b())) {
            isFull = false;
            return false;
        } else {
            isFull = true;
            return true;
        }

    }

    private List<ItemStack> getCropDrop() {
        List<ItemStack> res = new ArrayList<>();

        BlockState curState = field_145850_b.func_180495_p(workArea.get(workAreaIndex));
        res = Block.func_220070_a(curState, (ServerWorld)field_145850_b, workArea.get(workAreaIndex), field_145850_b.func_175625_s(workArea.get(workAreaIndex)));
        return res;
    }

    private void harvestCrop() {
        List<ItemStack> res = getCropDrop();

        // Drops are computed before the block is destroyed, since afterwards the state is air; the
        // true flag makes the world also drop the items, in addition to what goes to the chest.
        field_145850_b.func_217377_a(workArea.get(workAreaIndex), true);

        if (res != null) {

            GlobalFuncs.line();
            for (ItemStack is : res) {

                // Each stack is inserted one item at a time so a partly full chest takes what
                // fits; items without room are not kept.
                int count = is.func_190916_E();
                is.func_190920_e(1);
                for (int i = 0; i < count; i++) {
                    if (BlockInventoryManager.chestHasSpaceFor(func_145831_w(), func_174877_v(), is.func_77973_b())) {
                        //can add!
                        BlockInventoryManager.placeItemInBlock(func_145831_w(), func_174877_v(), is);


                    }

                }

            }
        }


    }

    private boolean isCropGrown() {

        BlockState curBlockState = field_145850_b.func_180495_p(workArea.get(workAreaIndex));
        // Only blocks matching the seed's crop are harvested, compared by registry name.
        if (curBlockState.func_177230_c().getRegistryName().toString().equals(placeSeedItem.getRegistryName().toString())) {

            if (hasGrowthLevel) {
                int age = curBlockState.func_177229_b(CropsBlock.field_176488_a);
                // Beetroot matures at age 3 and the others at 7; seeds not listed return -1, so
                // they never count as grown.
                if (age == getMaxAge()) {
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

    private int getMaxAge() {

        if (seedItem.func_77973_b() == Items.field_185164_cV) {
            return 3;
        }
        if (seedItem.func_77973_b() == Items.field_151015_O) {
            return 7;
        }
        if (seedItem.func_77973_b() == Items.field_151174_bG) {
            return 7;
        }
        if (seedItem.func_77973_b() == Items.field_151172_bF) {
            return 7;
        }

        return -1;
    }

    private void calcPerc(int cur, int max) {
        float f_cur = (float) cur;
        float f_max = (float) max;

        // The float division avoids integer truncation to zero; max of zero yields infinity or
        // NaN, which casts to an int extreme or 0.
        tickPerc = (int) (f_cur / f_max * 100);

    }

    private void loadSeedItem() {
        if (seedName.isEmpty() == false) {

            //load full seed
            seedItem = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", seedName))));

            //now only 1 item.
            seedItem.func_190920_e(1);

            //load cropblock for comparison
            placeSeedItem = getSeedCropBlock();

        } else {
            // An empty seed name clears the seed, which stops all work in the tick.
            seedItem = null;
            machineChargeParticles = null;
            placeSeedItem = null;

        }
    }


    //maps the seed item to the block it grows into
    private Block getSeedCropBlock() {

        if (seedItem.func_77973_b() == Items.field_151015_O) {
            hasGrowthLevel = true;
            return Blocks.field_150464_aj;
        }
        if (seedItem.func_77973_b() == Items.field_185164_cV) {
            hasGrowthLevel = true;
            return Blocks.field_185773_cZ;
        }
        if (seedItem.func_77973_b() == Items.field_151172_bF) {
            hasGrowthLevel = true;
            return Blocks.field_150459_bM;
        }
        if (seedItem.func_77973_b() == Items.field_151174_bG) {
            hasGrowthLevel = true;
            return Blocks.field_150469_bN;
        }
        if (seedItem.func_77973_b() == Items.field_221687_cF) {
            hasGrowthLevel = false;
            return Blocks.field_150423_aK;
        }
        if (seedItem.func_77973_b() == Items.field_221794_dg) {
            hasGrowthLevel = false;
            return Blocks.field_150440_ba;
        }


        return null;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        tag.func_218657_a("inv", itemHandler.serializeNBT());
        tag.func_74768_a("speed", speed);
        // Only the seed name is saved; the item and crop block are rebuilt from it on load.
        tag.func_74778_a("seed", seedName);
        return super.func_189515_b(tag);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.itemHandler.deserializeNBT(nbt.func_74775_l("inv"));
        speed = nbt.func_74762_e("speed");
        seedName = nbt.func_74779_i("seed");


        //required for work tick speed etc.
        loadSeedItem();
        // Delays are derived from the loaded speed, since they are not saved themselves.
        updateTickCountsBySpeed();

        super.func_230337_a_(state, nbt);
    }






}
