/*
 * Corner stage of the core's run. When flagged by hasWork, it waits maxCounter frame-ready ticks
 * and then raises the multiplier of the QUANTUM_PARTICLE core directly below it by 1. It then
 * holds the core until the finalTarget chosen from its FACING is air, moves the core there with
 * its multiplier copied across, and sets hasWork on the next block entity along. A core that
 * vanishes while it waits cancels the move, and only hasWork and isCharged are saved.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_particle_accellerator_corner extends BlockEntity {
    public boolean hasWork = false;
    public boolean isCharged=false;
    public int counter=0;
    public int maxCounter=3;

    private  BlockPos target = null;// position of the core this block works on
    private  BlockPos finalTarget = null;// where the core is moved next

    public tile_entity_gen_particle_accellerator_corner(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER.get(), pos, state);
    }


    public void tick() {
        if (!this.f_58857_.f_46443_) {

            // target is always the block directly below, and finalTarget comes from
            // getCornerFinalPlaceTarget with this block's FACING; both are cached and recomputed
            // after a reload.
            if (target == null){
                target = new BlockPos(this.m_58899_().m_123341_(), this.m_58899_().m_123342_() - 1, this.m_58899_().m_123343_());
                finalTarget=generator_functions.getCornerFinalPlaceTarget(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
            }

            if(this.hasWork) {
                if(isFrameReady()) {
                    // The counter advances only while the frame stands, so a broken frame pauses
                    // the count without losing it.
                    this.counter+=1;
                    if (this.counter == this.maxCounter) {
                        this.counter = 0;
                        this.hasWork = false;
                        // Each pass adds exactly 1, so a core that goes through three corners
                        // gains 3 on its multiplier. hasWork is cleared even when no core is
                        // present, so the flag is spent either way.
                        if (generator_functions.isCore(f_58857_, target, BlockInit.QUANTUM_PARTICLE.get())) {
                            tile_entity_quantum_particle particle=((tile_entity_quantum_particle) this.f_58857_.m_7702_(target));
                            particle.multiplier+=1;
                            this.isCharged=true;
                        }
                    }
                }
            }

            // A core taken away while it waits has nothing left to move, so the charge ends.
            if(this.isCharged && !generator_functions.isCore(f_58857_, target, BlockInit.QUANTUM_PARTICLE.get())) this.isCharged=false;
            if(this.isCharged){
               if(generator_functions.isAir(f_58857_, finalTarget)){
                   this.isCharged=false;

                   // The multiplier is read before the two block changes and written with
                   // setValues onto the block entity found at finalTarget afterwards, so the value
                   // travels with the core.
                   tile_entity_quantum_particle particle=((tile_entity_quantum_particle) this.f_58857_.m_7702_(target));


                   double value=particle.getMultiplier();
                   this.f_58857_.m_46597_(target,Blocks.f_50016_.m_49966_());
                   this.f_58857_.m_46597_(finalTarget, BlockInit.QUANTUM_PARTICLE.get().m_49966_());

                   particle=((tile_entity_quantum_particle) this.f_58857_.m_7702_(finalTarget));
                  particle.setValues(value);

                   // The next block entity is flagged to take the core over only if it is one of
                   // the three stage types; any other type is ignored.
                   BlockEntity te = generator_functions.getNextTileEntity(this.m_58904_(), finalTarget);
                   if (te instanceof tile_entity_gen_particle_accellerator te2) {
                       te2.hasWork = true;
                   }
                   else if(te instanceof tile_entity_gen_particle_accellerator_corner te2)  {
                       te2.hasWork = true;
                   }
                   else if(te instanceof tile_entity_gen_particle_accellerator_controller te2)  {
                       te2.hasWork = true;
                   }

               }
            }
        }
    }

    /**
     * Frame positions come from getCornerFrameLocations, are computed once and are reused on every
     * check.
     */
    public List<BlockPos> frame=null;
    public boolean isFrameReady(){

        if(frame == null) {
            frame = generator_functions.getCornerFrameLocations(m_58899_(), f_58857_.m_8055_(m_58899_()).m_61143_(BlockProperties.FACING));
        }

        if(generator_functions.isFrameReady(f_58857_, frame,BlockInit.QUANTUM_GLASS.get())) {
            return true;
        }
        return false;
    }

    /**
     * Counter, targets and frame are not written, so after a load counter restarts at 0 and the
     * positions are recomputed.
     */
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
