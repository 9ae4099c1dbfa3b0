/*
 * Collects mobs handed to add and turns each one into a spawn egg on a 10-tick cycle. A mob is
 * processed only when the input slot holds Items.f_42521_ and the nine output slots have room. It
 * then asks Qdc_Api for a particle charge sized by EggBox.getEggEnergy, calls m_6074_ on the mob,
 * moves one input item into one egg and removes the particles. Mobs leave the tracking list only
 * through a purge run about every 100 ticks, which empties the toRemove queue filled by the work
 * pass. Items enter through the input handler from any side but DOWN and leave through the output
 * handler from DOWN; both inventories are saved under "inv1" and "inv2".
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.common.boxes.EggBox;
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
import net.minecraft.world.entity.Entity;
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

public class tile_entity_mob_trap extends BlockEntity {
    /**
     * Input inventory of one slot; doWork takes one item from it per egg made, and tick only works
     * while hasEmptyEggs finds Items.f_42521_ here.
     */
    public ItemStackHandler itemHandler1 = createHandler();
    public ItemStackHandler itemHandler2 = createResultHandler();
    /**
     * Lazy wrappers handed out by getCapability; both are invalidated in m_7651_, so holders of an
     * old reference see them as gone.
     */
    private LazyOptional<IItemHandler> handler1 = LazyOptional.of(() -> itemHandler1);
    private LazyOptional<IItemHandler> handler2 = LazyOptional.of(() -> itemHandler2);

    /**
     * Mobs waiting to be trapped, kept free of duplicates by comparing m_20149_ values rather than
     * object identity.
     */
    private List<Entity> entityList = new ArrayList<>();
    public boolean isWorking = false;
    /**
     * Rebuilt by setParticles before each trap attempt and shared by the request and remove calls
     * that follow it.
     */
    ParticleCollection particles = null;

    public tile_entity_mob_trap(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_MOB_TRAP.get(), pPos, pBlockState);
    }

    @Override
    public void m_7651_(){
        super.m_7651_();

        handler1.invalidate();
        handler2.invalidate();
    }

    private ItemStackHandler createHandler(){
        return new ItemStackHandler(1){
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate){
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    /**
     * Nine output slots; insertItem always refuses (returns the stack it was given), so outside
     * code can only extract here, while this class writes through setStackInSlot and direct stack
     * edits.
     */
    private ItemStackHandler createResultHandler(){
        return new ItemStackHandler(9){
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate){
                return stack;
            }
        };
    }

    @Override
    public @org.jetbrains.annotations.Nullable <T> LazyOptional<T> getCapability(Capability<T> cap, @org.jetbrains.annotations.Nullable Direction side) {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            // Only DOWN reaches the extract-only output; every other side, including null, gets
            // the input inventory.
            if(side == Direction.DOWN){
                return handler2.cast();
            }
            return handler1.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * Only mobs for which EggBox.getSpawnEgg gives an item are tracked, and a mob already listed
     * by m_20149_ is ignored, so calling this every tick for the same mob adds it once.
     */
    public void add(Entity e){
        Item egg = EggBox.getSpawnEgg(e);
        if(egg!=null){
            if(!isEntityInList(e)){
                GlobalFuncs.msg("entered: "+e.m_20149_());
                entityList.add(e);
            }
        }
    }

    private boolean isEntityInList(Entity e){
        for(Entity ent : entityList){
            if(ent.m_20149_().equals(e.m_20149_())){
                return true;
            }
        }
        return false;
    }
    /**
     * Same match as isEntityInList but against the purge queue; tick uses it to skip mobs already
     * handled in the current purge period.
     */
    private boolean isRemoveInList(Entity e){
        for(Entity ent : toRemove){
            if(ent.m_20149_().equals(e.m_20149_())){
                return true;
            }
        }
        return false;
    }
    /**
     * Removes only the first match; indexOf gives -1 when the mob is absent, so removing an
     * unknown mob does nothing.
     */
    private void removeEntity(Entity e){
        int index = indexOf(e);
        if(index > -1){
            entityList.remove(index);
        }
    }

    private int indexOf(Entity e){
        for(int i =0; i < entityList.size(); i++){
            if(entityList.get(i).m_20149_().equals(e.m_20149_())){
                return i;
            }
        }
        return -1;
    }

    public boolean hasEmptyEggs(){
        if(this.itemHandler1.getStackInSlot(0).m_41720_() == Items.f_42521_){
            return true;
        }
        return false;
    }

    /**
     * Scans output slots 0 to 8 in order and returns the first that holds this egg below its
     * m_41741_ limit or holds Items.f_41852_, else -1. Example: slot 0 has a full stack of this
     * egg, slot 1 another egg, slot 2 Items.f_41852_, so 2 is returned.
     */
    public int hasSpaceFor(Item egg){
        for (int i = 0; i < 9; i++) {
            if(this.itemHandler2.getStackInSlot(i).m_41720_() == egg){
                if(this.itemHandler2.getStackInSlot(i).m_41613_() < this.itemHandler2.getStackInSlot(i).m_41741_()){
                    return i;
                }
            } else {
                if(this.itemHandler2.getStackInSlot(i).m_41720_() == Items.f_41852_){
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * The output stack is grown in place, so onContentsChanged is not triggered by that edit; the
     * input stack is likewise shrunk by one directly. The change is marked after both.
     */
    public void doWork(Item egg){
        // Only output room is checked here; the input count is not, so callers are expected to
        // have seen hasEmptyEggs return true first, as tick does.
        int index = hasSpaceFor(egg);
        if(index > -1){
            if(this.itemHandler2.getStackInSlot(index).m_41720_() == egg){
                this.itemHandler2.getStackInSlot(index).m_41764_(this.itemHandler2.getStackInSlot(index).m_41613_() + 1);
            } else {
                this.itemHandler2.setStackInSlot(index, new ItemStack(egg, 1));
            }

            this.itemHandler1.getStackInSlot(0).m_41764_(this.itemHandler1.getStackInSlot(0).m_41613_() - 1);
            m_6596_();
        }
    }
    int tickCount = 0;
    int purgeTickCount = 0;
    /**
     * The work pass runs each time tickCount reaches 10; the purge runs once purgeTickCount
     * reaches 100.
     */
    int maxTickCount = 10;
    int maxPurgeTickCount = 100; //5 seconds
    /**
     * Mobs already looked at since the last purge; emptied into removeEntity calls during the
     * purge.
     */
    List<Entity> toRemove = new ArrayList<>();
    public void tick(){
        if(!f_58857_.f_46443_){
            tickCount++;
            purgeTickCount++;
            // The purge sits in the else branch, so it never runs on a work tick. Trace: at tick
            // 100 both counters reach their limits, the work branch wins, and the purge runs at
            // tick 101 (tickCount 1, purgeTickCount 101); after the reset the next purge again
            // lands at tick 201.
            if(tickCount >= maxTickCount){
                tickCount = 0;
                if(entityList.size() > 0){
                    for(Entity e : entityList){
                        if(!isRemoveInList(e)) {
                            Item egg = EggBox.getSpawnEgg(e);
                            if (egg != null && hasEmptyEggs() && hasSpaceFor(egg) > -1) {

                                setParticles(egg);

                                // If the request is refused, no egg is made and the mob is left
                                // alone, but it is still queued below.
                                if (Qdc_Api.requestParticleRemove(particles) == true) {
                                    // The mob is handled, the egg made and the particles removed
                                    // only after the request succeeded, in that order.
                                    e.m_6074_();
                                    doWork(egg);
                                    Qdc_Api.removeParticles(particles);
                                }
                            }
                            // Queued whether or not it was trapped (no eggs or no room too), so a
                            // mob that died or left is dropped at the next purge; one still on
                            // the trap steps on it again and is added anew.
                            toRemove.add(e);
                            toRemove.add(e);
                        }
                    }
                }
            } else if(purgeTickCount >= maxPurgeTickCount){
                purgeTickCount = 0;

                // isWorking is true only while the queue is drained within this same call.
                isWorking = true;
                for(Entity e : toRemove){
                    removeEntity(e);
                }

                toRemove = new ArrayList<>();
                isWorking = false;
            }

        }
    }

    /**
     * A new collection per attempt sizes the request by the egg's energy, so different mobs can
     * cost different amounts.
     */
    private void setParticles(Item egg){
        particles = new ParticleCollection();
        particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, EggBox.getEggEnergy(egg)));
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        // Keys must match m_142466_, which reads "inv1" back into the input and "inv2" into the
        // output.
        tag.m_128365_("inv1", this.itemHandler1.serializeNBT());
        tag.m_128365_("inv2", this.itemHandler2.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        this.itemHandler1.deserializeNBT(nbt.m_128469_("inv1"));
        this.itemHandler2.deserializeNBT(nbt.m_128469_("inv2"));
        super.m_142466_(nbt);
    }


}
