package com.valrano.qdc.common._1_tile_entities;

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
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Walks its tall work area one position per delay step while powered and a chest sits directly
 * above, removing blocks of the chosen log and putting their drops into that chest while it has
 * room, then idles before the next sweep. Each log costs NATURE
 * ValraNo.tree_harvester_machineCharge.
 */
public class tile_entity_tree_harvester extends BlockEntity {

    public boolean isWorking = false;
    public int speed = 0;
    /**
     * Null means no log is chosen, and tick then does nothing at all.
     */
    public ItemStack logItem = null;
    public int tickPerc = 0;
    public boolean isFull = false;
    public boolean hasChest = false;
    public boolean hasCharges = true;
    public boolean powered = true;

    private String logName = "";
    private Block logBlock = null;
    private ParticleCollection machineChargeParticles = null;
    /**
     * Not saved, like curTick and isWorking, so a loaded machine always begins with an idle wait
     * and a sweep from the first position.
     */
    private int workAreaIndex = 0;

    private ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    /**
     * Built once, on the first tick with a log chosen, and kept from then on; a later turn of the
     * machine does not move the area.
     */
    private ArrayList<BlockPos> workArea = null;
    private int curTick = 0;
    /**
     * The first idle wait after placing or loading is 100 ticks, since only the end of a sweep
     * sets nextTarget to idleTickCount.
     */
    private int nextTarget = 100;
    private int curDelayTicks = 0;
    private int idleTickCount = 170;
    private int maxIdleTicks = 1700;
    private int maxDelayTicks = 16;
    private int speedLevelValue = 2;
    private int idleSpeedLevelValue = 100;

    /**
     * Until the first server tick curDelayTicks is 0, so the delays are derived there once.
     */
    private boolean isSpeedSet = false;

    public tile_entity_tree_harvester(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_TREE_HARVESTER.get(), pos, state);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidating the LazyOptional tells holders of the item capability that this handler is
        // gone.
        handler.invalidate();
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
                // Slot 0 holds the machine core whose type sets the speed level.
                if (slot == 0) {
                    speed = MachineSpeedHandler.getCoreItemSpeedLevel(itemHandler.getStackInSlot(0).m_41720_());
                    updateTickCountsBySpeed();
                }
            }
        };
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            // The same one-slot handler is given for every side, and for a null side too.
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    private void updateTickCountsBySpeed() {
        // Same timing as the crop harvester: speed 0 gives 1700 idle ticks and 16 ticks a step.
        idleTickCount = maxIdleTicks - (speed * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - (speed * speedLevelValue);
        // A running sweep uses the new step delay from its next step; an idle wait keeps its
        // target, and the new idle count applies from the next sweep.
        if (isWorking) {
            nextTarget = curDelayTicks;
        }
    }

    /**
     * Called by the screen when a log is chosen.
     */
    public void updateSeed(Item item) {
        // Only the vanilla namespace is stripped; loadLogItem looks the name up under minecraft.
        logName = item.m_204114_().m_203334_().toString().replace("minecraft:", "");
        loadLogItem();
    }

    public void tick() {
        // All work runs only while f_46443_ is false; harvestLog casts the level to ServerLevel
        // and relies on that.
        if (!f_58857_.f_46443_) {

            if (!isSpeedSet) {
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if (logItem != null) {

                // powered reflects only the current tick.
                powered = false;

                // The tick that builds the area does nothing else, so work starts one tick later.
                if (workArea == null) {
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.box_tree_harvester);
                } else {

                    // While this value is 0, the counters stand still and keep their values.
                    if (f_58857_.m_277173_(m_58899_()) > 0) {
                        // Built once and reused for every request and removal, so a later change
                        // of ValraNo.tree_harvester_machineCharge does not reach an existing
                        // machine.
                        if (machineChargeParticles == null) {
                            machineChargeParticles = new ParticleCollection();
                            machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.tree_harvester_machineCharge));
                        }
                        powered = true;
                        // Both checks also refresh hasChest and isFull; without a chest
                        // isStorageFull is not called and isFull keeps its last value.
                        if (hasChestBlock() && !isStorageFull()) {

                            if (!isWorking) {

                                curTick++;
                                if (curTick % 10 == 0) {
                                    calcPerc(curTick, nextTarget);
                                }

                                // After a failed charge request the machine retries every 100 idle
                                // ticks.
                                if (curTick % 100 == 0 && !hasCharges) {
                                    if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                    }
                                }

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

                                    // The charge is checked every step and paid once per log cut.
                                    if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                        // A position without the chosen log still uses up its
                                        // step.
                                        if (isChosenLog()) {
                                            harvestLog();
                                            Qdc_Api.removeParticles(machineChargeParticles);
                                        }
                                    } else {
                                        hasCharges = false;
                                    }

                                    // The index moves on even when the charge request failed, so a
                                    // sweep without charges still runs to its end.
                                    workAreaIndex++;
                                    // For example, 150 of 300 positions gives 50.
                                    calcPerc(workAreaIndex, workArea.size());

                                    // After the last position the sweep ends and the idle wait
                                    // starts again.
                                    if (workAreaIndex >= workArea.size()) {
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
        if (f_58857_.m_8055_(m_58899_().m_7494_()).m_60734_().m_5456_() == Items.f_42009_) {
            hasChest = true;
            return true;
        } else {
            hasChest = false;
            return false;
        }
    }

    private boolean isStorageFull() {
        if (BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), logItem.m_41720_())) {
            isFull = false;
            return false;
        } else {
            isFull = true;
            return true;
        }
    }

    private boolean isChosenLog() {
        // workAreaIndex is below workArea.size() here, since it is reset as soon as it reaches the
        // size.
        return logBlock != null && f_58857_.m_8055_(workArea.get(workAreaIndex)).m_60734_() == logBlock;
    }

    private void harvestLog() {
        BlockPos pos = workArea.get(workAreaIndex);
        // Drops are computed before the block is removed, since afterwards the state is air; the
        // block is removed without drops in the world, so they go only to the chest.
        List<ItemStack> drops = Block.m_49869_(f_58857_.m_8055_(pos), (ServerLevel) f_58857_, pos, f_58857_.m_7702_(pos));
        f_58857_.m_7471_(pos, false);

        for (ItemStack is : drops) {
            // One item at a time, while the chest has room for it.
            int count = is.m_41613_();
            for (int i = 0; i < count; i++) {
                if (!BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), is.m_41720_())) {
                    break;
                }
                BlockInventoryManager.placeItemInBlock(m_58904_(), m_58899_(), is.m_41777_());
            }
        }
    }

    private void calcPerc(int cur, int max) {
        float f_cur = (float) cur;
        float f_max = (float) max;
        // The division is in float, since in int 150 / 300 would give 0; the cast truncates, so
        // 299 of 300 gives 99.
        tickPerc = (int) (f_cur / f_max * 100);
    }

    private void loadLogItem() {
        if (!logName.isEmpty()) {
            logItem = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", logName)));
            // Exactly one item, whatever the registry stack held.
            logItem.m_41764_(1);
            // A log item is the block item of its log block.
            Item item = logItem.m_41720_();
            // For an item that is not a BlockItem, logBlock stays null; the machine then sweeps
            // and requests charges but never cuts.
            logBlock = item instanceof BlockItem ? ((BlockItem) item).m_40614_() : null;
        } else {
            // An empty log name clears the choice, which stops all work in the tick.
            logItem = null;
            logBlock = null;
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        // The key names "speed", "log" and "inv" are what saved worlds hold, so renaming them
        // loses the stored values.
        tag.m_128405_("speed", speed);
        // Only the log name is saved; the item and block are rebuilt from it on load.
        tag.m_128359_("log", logName);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        // The speed comes from the tag, not from the core in the slot.
        speed = nbt.m_128451_("speed");
        logName = nbt.m_128461_("log");
        loadLogItem();
        // Delays are derived from the loaded speed, since they are not saved themselves.
        updateTickCountsBySpeed();
        super.m_142466_(nbt);
    }
}
