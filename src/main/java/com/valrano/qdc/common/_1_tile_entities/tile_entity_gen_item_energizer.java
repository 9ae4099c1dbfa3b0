/*
 * Drives an item energizer that, once hasWork is set from outside, waits maxCounter ticks and then
 * charges the ACTIVE_QUANTUM_SPONGE block directly below it. The charge raises the sponge's
 * multiplier by ValraNo.generator_multiplier. If the single slot holds fuel, the charge also adds
 * that item's particles and uses one item. The charged sponge is then moved to the position
 * generator_functions.getFinalPlaceTarget gives for the block's FACING as soon as that spot is
 * air, carrying its values across. hasWork, isCharged and the slot are saved; the counter and both
 * target positions are not.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_gen_item_energizer extends BlockEntity{

    /**
     * Set from outside this class; tick clears it when the wait ends, whether or not a core was
     * found.
     */
    public boolean hasWork = false;
    /**
     * Set after a successful charge and cleared once the core has been moved or is gone.
     */
    public boolean isCharged = false;

    /**
     * Counts ticks while hasWork is set; with maxCounter 3 the charge happens on the third tick.
     */
    public int counter = 0;
    public int maxCounter = 3;

    /**
     * Worked out on the first server tick. target is the block just below, and finalTarget depends
     * on the FACING in this block's state at that moment and is not recomputed.
     */
    private BlockPos target = null;
    private BlockPos finalTarget = null;

    public tile_entity_gen_item_energizer(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_ITEM_ENERGIZER.get(), pos, state);
    }

    /**
     * After the base behaviour runs, the handed-out item capability is invalidated so holders stop
     * using this inventory.
     */
    @Override
    public void m_7651_(){
        super.m_7651_();
        handler.invalidate();
    }

    /**
     * Holds the fuel whose particles go to the sponge, one item per charge.
     */
    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {

            @Override
            protected void onContentsChanged(int slot) {
                // To make sure the TE persists when the chunk is saved later we need to
                // mark it dirty every time the item handler changes
                m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    /**
     * Only the item handler capability is served, on every side; everything else goes to the base
     * class.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * Acts only while the level's f_46443_ flag is false. Charging and moving are separate steps,
     * so a charge made on this tick can move the core on the same tick.
     */
    public void tick() {
        if (!this.f_58857_.f_46443_) {

            if(target == null) {
                target = new BlockPos(this.m_58899_().m_123341_(), this.m_58899_().m_123342_() - 1, this.m_58899_().m_123343_());
                finalTarget = generator_functions.getFinalPlaceTarget(this.m_58899_(),
                        this.f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
            }

            if (hasWork) {
                counter++;
                if (counter == maxCounter) {
                    counter = 0;
                    hasWork = false;

                    // Without a core below, the wait is used up and hasWork is gone, so nothing is
                    // charged until work is set again.
                    if (generator_functions.isCore(f_58857_, target, BlockInit.ACTIVE_QUANTUM_SPONGE.get())) {
                        tile_entity_active_quantum_sponge sponge = (tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(target);
                        // gen is this same block entity, read back from the level at its own
                        // position.
                        tile_entity_gen_item_energizer gen = (tile_entity_gen_item_energizer) this.f_58857_.m_7702_(this.m_58899_());

                        sponge.multiplier += ValraNo.generator_multiplier;
                        Item fuel = gen.itemHandler.getStackInSlot(0).m_41720_();
                        // A slot holding Items.f_41852_ gives no particles and nothing is taken,
                        // but the multiplier has already risen.
                        if(fuel != Items.f_41852_) {
                            addParticlesToSponge(sponge, generator_functions.getItemParticles(fuel));
                            gen.itemHandler.extractItem(0, 1, false);
                        }

                        isCharged = true;
                    }
                }
            }
            // A core taken away while it waits has nothing left to move, so the charge ends.
            if (isCharged && !generator_functions.isCore(f_58857_, target, BlockInit.ACTIVE_QUANTUM_SPONGE.get())) isCharged = false;
            if (isCharged) {
                // isCharged stays set, and the move is retried every tick, until finalTarget is
                // air or the core is gone.
                if (generator_functions.isAir(f_58857_, finalTarget)) {
                    isCharged = false;
                    // The sponge's values are read before target is overwritten with
                    // Blocks.f_50016_, then written into the block entity created at finalTarget.
                    tile_entity_active_quantum_sponge sponge = (tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(target);
                    double[] values = sponge.getValues();
                    this.f_58857_.m_46597_(target, Blocks.f_50016_.m_49966_());
                    this.f_58857_.m_46597_(finalTarget, BlockInit.ACTIVE_QUANTUM_SPONGE.get().m_49966_());
                    sponge = (tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(finalTarget);
                    sponge.setValues(values);
                }
            }
        }
    }

    /**
     * A null collection adds no particles. The multiplier is raised by the charge itself, once.
     */
    private void addParticlesToSponge(tile_entity_active_quantum_sponge sponge, ParticleCollection pc){
        if(pc != null) {
            // Each entry is added with its own type and amount.
            for (ParticleItem pi : pc.particleList) {
                sponge.addParticles(pi.type, pi.amount);
            }
        }
    }

    /**
     * The counter is not saved, so a pending wait restarts from zero after a load.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128379_("hasWork", hasWork);
        tag.m_128379_("isCharged", isCharged);
    }

    /**
     * The flags are restored here; target and finalTarget are rebuilt on the next tick.
     */
    @Override
    public void m_142466_(CompoundTag nbt) {
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        hasWork = nbt.m_128471_("hasWork");
        isCharged = nbt.m_128471_("isCharged");
        super.m_142466_(nbt);
    }

}
