/*
 * Machine block with no tile entity: it inherits everything from BaseMachineBlock and only reports
 * that it holds no tile entity.
 */
package com.valrano.qdc.common._0_machines.quantum_library;

import com.valrano.qdc.common._0_machines.BaseMachineBlock;

import net.minecraft.block.BlockState;

public class quantum_library extends BaseMachineBlock {
    public quantum_library(Properties properties) {
        super(properties);
    }
    @Override
    public boolean hasTileEntity(BlockState state) {
        return false;
    }
}
