/*
 * Drives one particle accelerator segment. Once hasWork is set, it waits maxCounter ticks,
 * counting only while its QUANTUM_GLASS frame is ready, then raises by 1.0 the multiplier of the
 * QUANTUM_PARTICLE block directly below. The charged particle moves to the spot
 * generator_functions.getFinalPlaceTarget gives for the block's FACING as soon as that spot is
 * air. The next segment found there is then given work, so a particle passes from segment to
 * segment. Only hasWork and isCharged are saved.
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

public class tile_entity_gen_particle_accellerator extends BlockEntity {
    /**
     * Set by the previous segment or from outside; cleared when the wait ends, even if no particle
     * is below.
     */
    public boolean hasWork = false;
    public boolean isCharged = false;

    /**
     * Counts ticks with a ready frame while hasWork is set; with maxCounter 3 the charge comes on
     * the third.
     */
    public int counter = 0;
    public int maxCounter = 3;

    /**
     * Set on the first server tick as the block just below; finalTarget is taken from the FACING
     * at that time.
     */
    private BlockPos target = null;

    private BlockPos finalTarget = null;

    public tile_entity_gen_particle_accellerator(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR.get(), pos, state);
    }

    public void tick(){
        if (!this.f_58857_.f_46443_) {

            if(target == null) {
                target = new BlockPos(this.m_58899_().m_123341_(), this.m_58899_().m_123342_() - 1, this.m_58899_().m_123343_());
                finalTarget = generator_functions.getFinalPlaceTarget(this.m_58899_(),
                        this.f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
            }

            if (hasWork) {
                // Ticks with an incomplete frame leave counter unchanged, so the wait resumes
                // where it stopped.
                if(isFrameReady()) {
                    counter++;
                    if (counter == maxCounter) {
                        counter = 0;
                        hasWork = false;

                        if (generator_functions.isCore(f_58857_, target, BlockInit.QUANTUM_PARTICLE.get())) {
                            tile_entity_quantum_particle particle = (tile_entity_quantum_particle) this.f_58857_.m_7702_(target);
                            tile_entity_gen_particle_accellerator gen = (tile_entity_gen_particle_accellerator) this.f_58857_.m_7702_(this.m_58899_());

                            // The multiplier rises by exactly 1.0 per charge.
                            particle.multiplier += 1.0;
                            isCharged = true;
                        }
                    }
                }
            }
            // A core taken away while it waits has nothing left to move, so the charge ends.
            if (isCharged && !generator_functions.isCore(f_58857_, target, BlockInit.QUANTUM_PARTICLE.get())) isCharged = false;
            if (isCharged) {
                if (generator_functions.isAir(f_58857_, finalTarget)) {
                    isCharged = false;
                    tile_entity_quantum_particle particle = (tile_entity_quantum_particle) this.f_58857_.m_7702_(target);
                    // Only the multiplier is carried over. It is read before target becomes
                    // Blocks.f_50016_, then set on the new block entity at finalTarget.
                    double value = particle.getMultiplier();
                    this.f_58857_.m_46597_(target, Blocks.f_50016_.m_49966_());
                    this.f_58857_.m_46597_(finalTarget, BlockInit.QUANTUM_PARTICLE.get().m_49966_());
                    particle = (tile_entity_quantum_particle) this.f_58857_.m_7702_(finalTarget);
                    particle.setValues(value);

                    // The hand-off goes to whichever accelerator, corner or controller
                    // getNextTileEntity finds from finalTarget; any other type, or none, ends the
                    // chain here.
                    BlockEntity te = generator_functions.getNextTileEntity(this.m_58904_(), finalTarget);

                    if(te instanceof tile_entity_gen_particle_accellerator)
                        ((tile_entity_gen_particle_accellerator)te).hasWork = true;
                    else if(te instanceof tile_entity_gen_particle_accellerator_corner)
                        ((tile_entity_gen_particle_accellerator_corner)te).hasWork = true;
                    else if(te instanceof tile_entity_gen_particle_accellerator_controller)
                        ((tile_entity_gen_particle_accellerator_controller)te).hasWork = true;
                }
            }
        }
    }


    /**
     * Frame positions come from this block's position and FACING on first use and are cached,
     * never recomputed.
     */
    public List<BlockPos> frame = null;

    /**
     * Readiness is judged by generator_functions.isFrameReady against QUANTUM_GLASS over the
     * cached positions.
     */
    private boolean isFrameReady(){
        if(frame == null){
            frame = generator_functions.getFrameLocations(this.m_58899_(), this.f_58857_.m_8055_(this.m_58899_()).m_61143_(BlockProperties.FACING));
        }

        if(generator_functions.isFrameReady(this.f_58857_, frame, BlockInit.QUANTUM_GLASS.get())) {
            return true;
        }

        return false;
    }

    /**
     * Counter and positions are not saved, so a load restarts any wait from zero.
     */
    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128379_("hasWork", hasWork);
        tag.m_128379_("isCharged", isCharged);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        hasWork = nbt.m_128471_("hasWork");
        isCharged = nbt.m_128471_("isCharged");
        super.m_142466_(nbt);
    }
}
