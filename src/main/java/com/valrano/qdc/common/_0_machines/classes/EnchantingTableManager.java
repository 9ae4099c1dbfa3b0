package com.valrano.qdc.common._0_machines.classes;

import com.valrano.qdc.core.init.BlockInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Counts library blocks around a table at positions fixed when the manager is built.
 */
public class EnchantingTableManager 
{
    private List<BlockPos> blockList = null;

    public EnchantingTableManager(BlockPos tablePos)
    {
        fillBlockList(tablePos);
    }

    public int getNumOfBookShelves(Level world)
    {
        int res = 0;

        for(BlockPos pos : blockList)
        {
            // Blocks are compared by registry key string rather than by identity.
            if(isBlockSame(world.m_8055_(pos).m_60734_(), BlockInit.QUANTUM_LIBRARY.get()))
            {
                res++;
            }
        }

        return res;
    }

    private boolean isBlockSame(Block first, Block second)
    {
        if(first.m_204297_().m_203334_().toString().equals(second.m_204297_().m_203334_().toString()))
        {
            return true;
        }
        
        return false;
    }
    
    // Collects the ring of positions two blocks around the table, three blocks high
    private void fillBlockList(BlockPos tablePos)
    {
        // Corners are two blocks out diagonally at table height; the walls run between them.
        BlockPos corner_a = new BlockPos(tablePos.m_123341_() - 2, tablePos.m_123342_(), tablePos.m_123343_() - 2);
        BlockPos corner_b = new BlockPos(tablePos.m_123341_() + 2, tablePos.m_123342_(), tablePos.m_123343_() + 2);
    
        blockList = new ArrayList<BlockPos>();

        // Each wall takes four steps from its own corner, all turning the same way round the ring
        // ((-2,-2), (+2,-2), (+2,+2), (-2,+2)), so the 16 ring positions at three heights give
        // 4 walls x 4 x 3 = 48 positions, each listed once.
        for(int i = 0; i < 4; i++)
        {
            for(int y = 0; y < 3; y++)
            {
                blockList.add(new BlockPos(corner_a.m_123341_() + i, corner_a.m_123342_() + y, corner_a.m_123343_()));
                blockList.add(new BlockPos(corner_b.m_123341_(), corner_a.m_123342_() + y, corner_a.m_123343_() + i));
                blockList.add(new BlockPos(corner_a.m_123341_(), corner_b.m_123342_() + y, corner_b.m_123343_() - i));
                blockList.add(new BlockPos(corner_b.m_123341_() - i, corner_b.m_123342_() + y, corner_b.m_123343_()));
            }
        }
    }
}
