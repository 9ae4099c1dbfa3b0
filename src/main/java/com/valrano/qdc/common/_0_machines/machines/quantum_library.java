/*
 * Plain block with no block entity or menu, built from its own properties instead of
 * ValraNo.machineProperties, with every state given the value 5 through m_60953_.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.common._0_machines.BaseMachineBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class quantum_library extends BaseMachineBlock {
    public quantum_library() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56736_)
                .m_60978_(2)
                .m_60953_(state -> 5)
        );
    }
}
