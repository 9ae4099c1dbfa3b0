/*
 * Stores one double, multiplier, which starts at 0.0, is changed through setValues (which then
 * calls m_6596_), and is saved and loaded under "multiplier".
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_quantum_particle extends BlockEntity {
    public double multiplier = 0.0d;

    public tile_entity_quantum_particle(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_QUANTUM_PARTICLE.get(), pPos, pBlockState);
    }

    public double getMultiplier(){
        return this.multiplier;
    }

    /**
     * Any value is accepted with no range check, and m_6596_ is called even when the value is
     * unchanged.
     */
    public void setValues(double multi){
        this.multiplier = multi;
        m_6596_();
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128347_("multiplier", this.multiplier);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        this.multiplier = nbt.m_128459_("multiplier");
        super.m_142466_(nbt);
    }


}
