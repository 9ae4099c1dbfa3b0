/*
 * Shared FACING property that BaseMachineBlock registers, defaults to NORTH and updates.
 */
package com.valrano.qdc.common._0_machines.classes;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BlockProperties 
{
    public final static DirectionProperty FACING = BlockStateProperties.f_61374_;
}
