/*
 * Block base that gives machines a FACING property. The state definition registers FACING, and the
 * constructor makes NORTH its default. Placement sets FACING from the placement context's
 * direction, passed through m_122424_. Rotation and mirroring each derive a new state from the
 * current FACING. The constructor also passes the given properties through m_60955_ before the
 * superclass receives them.
 */
package com.valrano.qdc.common._0_machines;

import com.valrano.qdc.common._0_machines.classes.BlockProperties;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class BaseMachineBlock extends Block 
{

    public BaseMachineBlock(BlockBehaviour.Properties properties)
    {
        super(properties.m_60955_());
        
        // Setting FACING here works only because m_7926_ has already added the property to the
        // state definition during the superclass constructor.
        this.m_49959_(
            this.m_49966_().m_61124_(BlockProperties.FACING, Direction.NORTH)
        );
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) 
    {
         // The mirror is turned into a value for the current FACING, and that value is applied to
         // the whole state rather than only to FACING.
         return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(BlockProperties.FACING)));
    }


    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) 
    {
        return state.m_61124_(BlockProperties.FACING, rotation.m_55954_(state.m_61143_(BlockProperties.FACING)));
    }

    
    @Override
    public BlockState m_5573_(BlockPlaceContext context) 
    {
        return this.m_49966_().m_61124_(BlockProperties.FACING, context.m_8125_().m_122424_());      
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) 
    {
        super.m_7926_(builder);

        // The default-state, placement and rotation code all set FACING. Minecraft rejects a
        // property that was not added to the state definition, so removing this line breaks every
        // one of them.
        builder.m_61104_(new Property[]{BlockProperties.FACING});
    }


}
