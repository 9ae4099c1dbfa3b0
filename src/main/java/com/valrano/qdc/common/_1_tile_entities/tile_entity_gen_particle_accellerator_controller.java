/*
 * Drives the start of a core's run. Server ticks first bank energy by draining NATURE particles
 * from the shared Qdc_Api store. Once energy reaches ValraNo.particle_accellerator_max_energy, the
 * block places a QUANTUM_PARTICLE core at finalTarget and flags the next block entity. After that,
 * work moves along by hasWork flags: a flagged block counts maxCounter ticks, acts on the core at
 * its target, moves the core to finalTarget when that spot is air, and flags the block after it.
 * Here the action pays 10 times the core's multiplier back as NATURE particles, and only energy
 * and four flags survive save and load.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import java.math.BigDecimal;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_particle_accellerator_controller extends BlockEntity {
    /**
     * Set by the block that hands the core on; while it is true and the frame stands, counter
     * climbs toward maxCounter.
     */
    public boolean hasWork = false;
    public boolean isCharged=false;
    /**
     * counter runs from 0 to maxCounter - 1; with maxCounter 3 the core is handled on the third
     * frame-ready tick after hasWork is set.
     */
    public int counter=0;
    public int maxCounter=3;

    public boolean doCharge=false;
    /**
     * energy rises in steps of chargeAmount and nothing in this class lowers it, so once it
     * reaches the maximum the charging branch is not entered again.
     */
    public int energy=0;
    /**
     * chargeCounter counts ticks that pass the particle check; every maxChargeCounter of them (10)
     * become one energy step.
     */
    public int chargeCounter=0;
    public int maxChargeCounter=10;
    /**
     * chargeAmount is both the energy gained per step and the number of NATURE particles drained
     * for that step.
     */
    public int chargeAmount=5;
    /**
     * Holds the result of the last particle check: false while the store holds less than the
     * minimum plus chargeAmount.
     */
    public boolean canBeCharged=false;
    /**
     * Guards the one-time placement of the first core; it is saved, so a reload does not place a
     * second one.
     */
    public boolean finishedCharging=false;

    public boolean frameReady =false;
    private  BlockPos target = null;// position of the core this block works on
    private  BlockPos finalTarget = null;// where the core is moved next

    /**
     * toRemove is built on the first tick and reused for every drain, while toAdd is rebuilt for
     * each payout.
     */
    private ParticleCollection toRemove = null;
    private ParticleCollection toAdd = null;

    public tile_entity_gen_particle_accellerator_controller(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(), pos, state);
    }


    public void tick() {
        // All logic runs only when f_58857_.f_46443_ is false.
        if (!this.f_58857_.f_46443_) {

            if (toRemove == null) {
                toRemove=new ParticleCollection();
                toRemove.add(new ParticleItem(ENUMS.ParticleType.NATURE,chargeAmount));
            }

            if (isFrameReady()) {
                frameReady =true;

                if(energy<ValraNo.particle_accellerator_max_energy) {

                    // Charging keeps a reserve. With an example minimum of 100 and chargeAmount 5,
                    // the store must hold at least 105 NATURE particles, so a drain of 5 never
                    // takes it below the minimum.
                    if(Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE).compareTo(new BigDecimal(ValraNo.particle_accellerator_min+chargeAmount))>-1) {
                        canBeCharged=true;
                        chargeCounter++;
                        m_6596_();

                        // Example: ten qualifying ticks give energy +5 and one removal of 5
                        // particles, then the counter resets and the cycle repeats.
                        if(chargeCounter==maxChargeCounter) {
                            chargeCounter=0;
                            energy+=chargeAmount;
                            Qdc_Api.removeParticles(toRemove);
                        }

                    }
                    else {
                        canBeCharged =false;

                    }

                }
                else {

                    if (target == null){
                        // Both positions come from this block's position and FACING property and
                        // are then cached; they are not saved, so they are recomputed after a
                        // reload.
                        target = generator_functions.getAccelleratorControllerTarget(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
                        finalTarget=generator_functions.getAccelleratorControllerFinalPlaceTarget(this.m_58899_(), f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
                    }

                    // Seeds the run: a new core is set at finalTarget, and the block entity that
                    // getNextTileEntity finds from there is flagged if it is one of the three
                    // stage types.
                    if(!this.finishedCharging) {
                        this.f_58857_.m_46597_(finalTarget, BlockInit.QUANTUM_PARTICLE.get().m_49966_());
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

                        this.finishedCharging=true;
                    }

                    // The frame must stand on each counted tick; ticks without it leave counter
                    // unchanged.
                    if (this.hasWork) {
                        if (this.isFrameReady()) {
                            this.counter += 1;
                            if (this.counter == this.maxCounter) {
                                this.counter = 0;
                                this.hasWork = false;
                                // Example: a core arriving with multiplier 4 adds 10 × 4 = 40
                                // NATURE particles. If no core is found, hasWork is still cleared
                                // and nothing is paid.
                                if (generator_functions.isCore(f_58857_, target,BlockInit.QUANTUM_PARTICLE.get())) {
                                        tile_entity_quantum_particle particle=((tile_entity_quantum_particle) this.f_58857_.m_7702_(target));
                                        float particleEnergy =(float) 10*(float) particle.multiplier;
                                        toAdd=new ParticleCollection();
                                        toAdd.add(new ParticleItem(ENUMS.ParticleType.NATURE,particleEnergy));
                                        Qdc_Api.addParticles(toAdd);
                                    this.isCharged = true;
                                }
                            }
                        }
                    }

                    if (this.isCharged) {
                        // The core waits in place until finalTarget is air; then target is
                        // cleared, a core block is set at finalTarget, and the next block entity
                        // is flagged so the run continues.
                        if (generator_functions.isAir(f_58857_, finalTarget)) {
                            this.isCharged = false;
                            tile_entity_quantum_particle particle=((tile_entity_quantum_particle) this.f_58857_.m_7702_(target));

                            this.f_58857_.m_46597_(target, Blocks.f_50016_.m_49966_());
                            this.f_58857_.m_46597_(finalTarget, BlockInit.QUANTUM_PARTICLE.get().m_49966_());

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
            else {
                frameReady =false;
            }
        }
    }

    /**
     * Frame positions are computed once from position and FACING and then reused on every check.
     */
    public List<BlockPos> frame=null;
    /**
     * True when generator_functions.isFrameReady finds QUANTUM_GLASS at every cached frame
     * position.
     */
    private boolean isFrameReady() {

        if(frame == null) {
            frame = generator_functions.getAccelleratorControllerFrameLocations(m_58899_(), f_58857_.m_8055_(m_58899_()).m_61143_(BlockProperties.FACING));
        }

        if (generator_functions.isFrameReady(f_58857_, frame, BlockInit.QUANTUM_GLASS.get())) {
            return true;
        }
        return false;
    }

    /**
     * Writes energy and the four flags; counters, cached positions and the particle collections
     * start fresh after a load instead.
     */
    public void m_183515_(CompoundTag tag) {
        tag.m_128405_("energy",this.energy);
        tag.m_128379_("hasWork", this.hasWork);
        tag.m_128379_("isCharged", this.isCharged);
        tag.m_128379_("doCharge",this.doCharge);
        tag.m_128379_("finishedCharging",this.finishedCharging);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        this.energy=nbt.m_128451_("energy");
        this.hasWork = nbt.m_128471_("hasWork");
        this.isCharged = nbt.m_128471_("isCharged");
        this.doCharge =nbt.m_128471_("doCharge");
        this.finishedCharging =nbt.m_128471_("finishedCharging");

        super.m_142466_(nbt);
    }

}
