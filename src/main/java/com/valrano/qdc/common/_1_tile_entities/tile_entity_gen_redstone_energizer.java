/*
 * Turns a plain QUANTUM_SPONGE below it into an ACTIVE_QUANTUM_SPONGE loaded with NATURE
 * particles. It then pushes the sponge to the finalTarget chosen from FACING once that spot is
 * air. After hasWork is set, maxCounter ticks pass before the swap, and no frame is checked. The
 * sponge's values array is copied across the move so its contents survive, and only hasWork and
 * isCharged are saved.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_redstone_energizer extends BlockEntity {
    public boolean hasWork = false;
    public boolean isCharged=false;
    public int counter=0;
    public int maxCounter=3;

    private  BlockPos target = null;// position of the core this block works on
    private  BlockPos finalTarget = null;// where the core is moved next

    public tile_entity_gen_redstone_energizer(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_REDSTONE_ENERGIZER.get(), pos, state);
    }


    public void tick() {
        if (!this.f_58857_.f_46443_) {

            // target is the block directly below; finalTarget comes from getFinalPlaceTarget with
            // this block's FACING, and both are cached until a reload.
            if (target == null){
                target = new BlockPos(this.m_58899_().m_123341_(), this.m_58899_().m_123342_() - 1, this.m_58899_().m_123343_());
                finalTarget=generator_functions.getFinalPlaceTarget(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
            }

            if(this.hasWork) {
                // With maxCounter 3, the swap happens on the third tick that sees hasWork.
                this.counter+=1;

                if(this.counter==this.maxCounter){
                    this.counter=0;
                    this.hasWork = false;

                    // Only an inactive sponge is converted; a missing or already active one leaves
                    // the tick with hasWork cleared and nothing charged.
                    if(generator_functions.isCore(f_58857_,target,BlockInit.QUANTUM_SPONGE.get())) {

                        this.f_58857_.m_46597_(target, BlockInit.ACTIVE_QUANTUM_SPONGE.get().m_49966_());
                        // The block entity is fetched after the new block is set, so the particles
                        // go onto the active sponge's own entity.
                        tile_entity_active_quantum_sponge sponge=((tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(target));

                        sponge.addParticles(ENUMS.ParticleType.NATURE, ValraNo.quantum_sponge_nature_value);


                        this.isCharged=true;
                    }
                }


            }

            // A core taken away while it waits has nothing left to move, so the charge ends.
            if(this.isCharged && !generator_functions.isCore(f_58857_, target, BlockInit.ACTIVE_QUANTUM_SPONGE.get())) this.isCharged=false;
            if(this.isCharged){
               if(generator_functions.isAir(f_58857_, finalTarget)){
                   this.isCharged=false;

                   tile_entity_active_quantum_sponge sponge=((tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(target));


                   // Values are taken before target is replaced and applied to the block entity at
                   // finalTarget afterwards, so the loaded particles move with the sponge.
                   double[] values =sponge.getValues();
                   this.f_58857_.m_46597_(target,Blocks.f_50016_.m_49966_());
                   this.f_58857_.m_46597_(finalTarget, BlockInit.ACTIVE_QUANTUM_SPONGE.get().m_49966_());

                   sponge =((tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(finalTarget));
                  sponge.setValues(values);

               }
            }
        }
    }

    public void m_183515_(CompoundTag tag) {
        tag.m_128379_("hasWork", this.hasWork);
        tag.m_128379_("isCharged", this.isCharged);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        this.hasWork = nbt.m_128471_("hasWork");
        this.isCharged = nbt.m_128471_("isCharged");
        super.m_142466_(nbt);
    }

}
