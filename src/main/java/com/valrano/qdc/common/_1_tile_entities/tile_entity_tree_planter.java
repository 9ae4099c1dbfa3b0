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
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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

/**
 * Walks its work area one position per delay step while powered, planting the chosen sapling on
 * air above dirt or grass, then idles before the next sweep. Each sapling planted costs the
 * sapling's particles without mana plus NATURE ValraNo.tree_planter_machineCharge.
 */
public class tile_entity_tree_planter extends BlockEntity {

    public boolean isWorking = false;
    public int speed = 0;
    /**
     * Null means no sapling is chosen, and tick then does nothing at all.
     */
    public ItemStack sapplingItem = null;
    public int tickPerc = 0;
    public boolean hasCharges = true;
    public boolean powered = true;

    private String sapplingName = "";
    private Block placeSapplingBlock = null;
    /**
     * Also stays null when the sapling has no particle cost of its own; see updateParticles.
     */
    private ParticleCollection sapplingParticles = null;
    private int workAreaIndex = 0;

    private ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    /**
     * Built once, on the first tick with a sapling chosen, and kept from then on; a later turn of
     * the machine does not move the area.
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
    private int maxIdleTicks = 1700; // idle delay at speed level 0
    private int maxDelayTicks = 16; // work delay at speed level 0
    private int speedLevelValue = 2; // value multiplied by speed index, 0 gets minimum speed
    private int idleSpeedLevelValue = 100; // value multiplied by speed index, 0 gets minimum speed

    private boolean isSpeedSet = false;

    public tile_entity_tree_planter(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_TREE_PLANTER.get(), pos, state);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        handler.invalidate();
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
                // The single slot holds the machine core whose speed level sets the machine speed.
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
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * For example, speed 3 gives 1400 idle ticks and 10 ticks a step. A running sweep uses the new
     * step delay from its next step.
     */
    private void updateTickCountsBySpeed() {
        // Same timing as the crop planter: speed 0 gives 1700 idle ticks and 16 work ticks.
        idleTickCount = maxIdleTicks - (speed * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - (speed * speedLevelValue);
        if (isWorking) {
            nextTarget = curDelayTicks;
        }
    }

    /**
     * Called by the screen when a sapling is chosen.
     */
    public void updateSeed(Item item) {
        // Only the "minecraft:" prefix is removed; loadSapplingItem looks the name up again in the
        // minecraft namespace.
        sapplingName = item.m_204114_().m_203334_().toString().replace("minecraft:", "");
        loadSapplingItem();
        updateParticles();
    }

    public void tick() {
        // All work runs only while f_46443_ is false.
        if (!this.f_58857_.f_46443_) {

            // set the tick counts according to machine level
            if (!isSpeedSet) {
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if (this.sapplingItem != null) {
                powered = false;

                if (this.workArea == null) {
                    this.workArea = MachineAreaFunctions.getWorkAreaBlocks(this.m_58904_(), this.m_58899_(), MachineAreaBox.box_tree_planter);
                }

                // While the sapling has no particle cost this is retried every tick, and the
                // machine neither works nor counts as powered.
                if (this.sapplingParticles == null) {
                    updateParticles();
                }
                else if (f_58857_.m_277173_(m_58899_()) > 0) {
                    powered = true;

                    if (!isWorking) {
                        curTick++;

                        if (curTick % 10 == 0) {
                            calcPerc(curTick, nextTarget);
                        }

                        // While out of charges, a recharge is retried every 100 idle ticks.
                        if (curTick % 100 == 0 && !hasCharges) {
                            // The retry requests the whole cost, sapling particles plus machine
                            // charge, since both are in one collection.
                            if (Qdc_Api.requestParticleRemove(sapplingParticles)) {
                                hasCharges = true;
                            }
                        }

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

                            // The charge is checked every step but paid only when a sapling is
                            // actually planted.
                            if (Qdc_Api.requestParticleRemove(sapplingParticles)) {
                                hasCharges = true;
                                if (canPlantAt(this.workArea.get(workAreaIndex))) {
                                    // The sapling block's default state is set before the cost is
                                    // removed.
                                    this.f_58857_.m_46597_(this.workArea.get(workAreaIndex), this.placeSapplingBlock.m_49966_());
                                    Qdc_Api.removeParticles(sapplingParticles);
                                }
                            } else {
                                hasCharges = false;
                            }

                            // The index moves on even when the charge request failed, so a sweep
                            // without charges still runs to its end.
                            workAreaIndex++;
                            calcPerc(workAreaIndex, this.workArea.size());

                            // After the last position the sweep ends and the idle wait starts.
                            if (workAreaIndex >= this.workArea.size()) {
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

    // air at the position, dirt or grass below it
    private boolean canPlantAt(BlockPos pos) {
        if (this.placeSapplingBlock == null) {
            return false;
        }
        Block below = this.f_58857_.m_8055_(pos.m_7495_()).m_60734_();
        if (below != Blocks.f_50493_ && below != Blocks.f_50440_) { // dirt, grass block
            return false;
        }
        return this.f_58857_.m_8055_(pos).m_60734_() == Blocks.f_50016_; // air
    }

    // percentage of the current idle wait or sweep reached
    private void calcPerc(int cur, int max) {
        float curFloat = cur;
        float maxFloat = max;
        // For example, 12 of 25 positions gives 48; the cast truncates.
        this.tickPerc = (int) ((curFloat / maxFloat) * 100);
    }

    private void loadSapplingItem() {
        // An empty name clears the sapling, its particles and block, which stops tick from doing
        // any work.
        if (!sapplingName.isEmpty()) {
            // Names are always looked up under minecraft, matching the prefix stripped in
            // updateSeed.
            this.sapplingItem = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", sapplingName)));
            this.sapplingItem.m_41764_(1);
            // A sapling item is the block item of its sapling block.
            Item item = this.sapplingItem.m_41720_();
            // For an item that is not a BlockItem, placeSapplingBlock stays null, and canPlantAt
            // then always refuses.
            this.placeSapplingBlock = item instanceof BlockItem ? ((BlockItem) item).m_40614_() : null;
        } else {
            this.sapplingItem = null;
            this.sapplingParticles = null;
            this.placeSapplingBlock = null;
        }
    }

    private void updateParticles() {
        // The sapling's particle cost without mana (a new collection, so the shared per-item one
        // is not changed) plus the machine charge. A sapling without particles leaves it null.
        this.sapplingParticles = GlobalFuncs.removeManaFromParticleCollection(Qdc_Api.getItemParticles(this.sapplingItem.m_41720_()));
        if (sapplingParticles != null) {
            this.sapplingParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.tree_planter_machineCharge));
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128405_("speed", this.speed);
        // The "sappling" key is what saved worlds hold, so correcting its spelling would lose
        // stored choices.
        tag.m_128359_("sappling", this.sapplingName);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // The speed comes from the tag, not from the core in the slot.
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        this.speed = nbt.m_128451_("speed");
        this.sapplingName = nbt.m_128461_("sappling");
        // Particles are filled in on the next tick, since sapplingParticles is null after this.
        this.loadSapplingItem();
        updateTickCountsBySpeed();
        super.m_142466_(nbt);
    }
}
