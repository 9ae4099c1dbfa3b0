/*
 * Repairs the item in its single slot one damage point at a time. Every 4 ticks while
 * f_58857_.f_46443_ is false, if the stack is repairable and Qdc_Api grants the fixed
 * ValraNo.repairer_charge request, the stack's damage drops by one and the particles are removed.
 * curDamage and maxDamage mirror the slot's damage and are refreshed on each slot change and on
 * each repair step. The handler is exposed on every side and saved under "inv".
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_repairer extends BlockEntity {
    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    private int tickCount = 0;
    /**
     * Ticks between repair steps; with 4, an item at damage 10 needs 10 steps, so 40 ticks, to
     * reach 0.
     */
    private int maxTick = 4;
    /**
     * Built once in the constructor and reused for every repair step, so each step requests the
     * same charge.
     */
    private ParticleCollection particles;

    public tile_entity_repairer(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_REPAIRER.get(), pPos, pBlockState);
        particles = new ParticleCollection();
        particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.repairer_charge));
    }

    @Override
    public void m_7651_(){
        super.m_7651_();
        handler.invalidate();
    }

    private ItemStackHandler createHandler(){
        return new ItemStackHandler(1){
            @Override
            protected void onContentsChanged(int slot) {
                // Keeps curDamage and maxDamage in step with the slot on every change; an empty
                // slot or an item that cannot be damaged resets both to 0.
                if(super.getStackInSlot(0).m_41720_() != Items.f_41852_) {
                    if (super.getStackInSlot(0).m_41763_()) {
                        curDamage = super.getStackInSlot(0).m_41773_();
                        maxDamage = super.getStackInSlot(0).m_41776_();
                    } else {
                        curDamage = 0;
                        maxDamage = 0;
                    }
                } else {
                    curDamage = 0;
                    maxDamage = 0;
                }
                m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate){
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public @org.jetbrains.annotations.Nullable <T> LazyOptional<T> getCapability(Capability<T> cap, @org.jetbrains.annotations.Nullable Direction side) {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            // The side is ignored; every side, including null, gets the same one-slot handler.
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * Public copies of the slot's current and maximum damage; both are 0 when the slot holds
     * nothing damageable.
     */
    public int curDamage = 0;
    public int maxDamage = 0;
    public void tick(){
        if (!f_58857_.f_46443_) {
            tickCount++;
            if(tickCount >= maxTick){
                tickCount = 0;
                // The counter resets even when the stack is not repairable, so checks keep coming
                // every 4 ticks.
                if(this.itemHandler.getStackInSlot(0).isRepairable()) {

                    // The charge is requested before the damage is checked, so for an item already
                    // at 0 damage the request is still made, but removeParticles is not called.
                    if(Qdc_Api.requestParticleRemove(particles)){
                        curDamage = this.itemHandler.getStackInSlot(0).m_41773_();
                        maxDamage = this.itemHandler.getStackInSlot(0).m_41776_();
                        if (curDamage > 0) {
                            // The damage is set directly on the stack, so onContentsChanged does
                            // not run; the fields are refreshed just above and curDamage is
                            // stepped down with the stack, and the change is marked here.
                            this.itemHandler.getStackInSlot(0).m_41721_(--curDamage);
                            m_6596_();
                            Qdc_Api.removeParticles(particles);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", this.itemHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // Reads the same "inv" key m_183515_ writes; curDamage and maxDamage are not saved and are
        // set again by later slot changes or repair steps.
        this.itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        super.m_142466_(nbt);
    }


}
