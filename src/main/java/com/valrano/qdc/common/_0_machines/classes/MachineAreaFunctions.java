package com.valrano.qdc.common._0_machines.classes;

import com.valrano.qdc.common.boxes.MachineAreaBox;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class MachineAreaFunctions
{
    /**
     * The positions of a machine's work area, in front of it along its FACING: layer by layer
     * from the lowest, each layer row by row from the row next to the machine, each row from one
     * side to the other. A facing that is not horizontal gives an empty list.
     */
    public static ArrayList<BlockPos> getWorkAreaBlocks(Level world, BlockPos machinePos, MachineAreaBox box)
    {
        ArrayList<BlockPos> res = new ArrayList<>();
        // The facing is read once, when the list is built; a caller that keeps the list does not
        // see a later turn of the machine.
        Direction dir = world.m_8055_(machinePos).m_61143_(BlockProperties.FACING);

        // One step forward along the facing; north is -z and east is +x.
        int forwardX = 0;
        int forwardZ = 0;
        switch (dir)
        {
        case NORTH:
            forwardZ = -1;
            break;
        case SOUTH:
            forwardZ = 1;
            break;
        case WEST:
            forwardX = -1;
            break;
        case EAST:
            forwardX = 1;
            break;
        default:
            return res;
        }

        // One step across, at a right angle to the facing.
        int sideX = -forwardZ;
        // A quarter turn of the forward step: east (+x) gives +z across, and north (-z) gives +x
        // across.
        int sideZ = forwardX;
        // An odd width is centred on the machine; e.g. width 9 runs from -4 to +4 across.
        int firstSide = -(box.width / 2);

        // The list holds width*depth*height positions; the tree harvester's 5x5x12 box gives 300.
        for (int y = 0; y < box.height; y++)
        {
            // d starts at 1, so the machine's own column is never part of the area.
            for (int d = 1; d <= box.depth; d++)
            {
                // An even width leans one block to the negative side; width 4 runs from -2 to +1.
                for (int s = firstSide; s < firstSide + box.width; s++)
                {
                    res.add(new BlockPos(
                            machinePos.m_123341_() + forwardX * d + sideX * s,
                            machinePos.m_123342_() + box.yOffset + y,
                            machinePos.m_123343_() + forwardZ * d + sideZ * s));
                }
            }
        }

        return res;
    }
}
