/*
 * Final stage for an active sponge. After hasWork is set and maxCounter ticks pass, the
 * ACTIVE_QUANTUM_SPONGE directly below has its values handed to
 * generator_functions.AddParticlesToCoreMod. The sponge block is then replaced, and
 * Qdc_Api.saveData runs so the gain is written out. Only hasWork and isCharged are saved.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.Qdc_Api;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_sponge_absorber extends BlockEntity {
    public boolean hasWork = false;
    public boolean isCharged=false;
    public int counter=0;
    public int maxCounter=3;

    private  BlockPos target = null;// position of the core this block works on
    private  BlockPos finalTarget = null;

    public tile_entity_gen_sponge_absorber(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_SPONGE_ABSORBER.get(), pos, state);
    }


    public void tick() {
        if (!this.f_58857_.f_46443_) {

            if (target == null){
                // target is the block directly below, cached until a reload.
                target = new BlockPos(this.m_58899_().m_123341_(), this.m_58899_().m_123342_() - 1, this.m_58899_().m_123343_());
            }

            if(this.hasWork) {
                this.counter+=1;

                if(this.counter==this.maxCounter){
                    this.counter=0;
                    this.hasWork = false;


                    // A missing or non-active sponge spends the hasWork flag with no other effect.
                    if (generator_functions.isCore(f_58857_, target, BlockInit.ACTIVE_QUANTUM_SPONGE.get())) {
                        tile_entity_active_quantum_sponge sponge=((tile_entity_active_quantum_sponge) this.f_58857_.m_7702_(target));
                        // The values are read before the block is replaced, so the sponge's
                        // contents are handed over before its entity is gone from target.
                        generator_functions.AddParticlesToCoreMod(sponge.getValues());

                        GlobalFuncs.msg("destroy " + sponge.nature);

                        this.f_58857_.m_46597_(target,Blocks.f_50016_.m_49966_());

                        // Data is saved for each player on the server.
                        for (ServerPlayer player : this.f_58857_.m_7654_().m_6846_().m_11314_()) {
                            Qdc_Api.saveData(player);
                        }


                    }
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
