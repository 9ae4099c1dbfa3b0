package com.valrano.qdc.common.boxes;

/**
 * The work-area sizes of the machines that sweep an area in front of them. An area starts one
 * block in front of the machine along its FACING and runs depth blocks forward, width blocks
 * across (centred on the machine's line) and height blocks up from yOffset, which is relative to
 * the machine's own level. MachineAreaFunctions.getWorkAreaBlocks turns a box into positions.
 */
public class MachineAreaBox
{
    /**
     * Sizes are counts of blocks; width*depth*height positions make one sweep, e.g. 9x9x1 gives 81
     * and 3x3x1 gives 9.
     */
    public final int width;
    public final int depth;
    public final int height;
    public final int yOffset;

    /**
     * Private, so the constants below are the only areas. No size is checked; a zero or negative
     * size gives an empty work area.
     */
    private MachineAreaBox(int width, int depth, int height, int yOffset)
    {
        this.width = width;
        this.depth = depth;
        this.height = height;
        this.yOffset = yOffset;
    }

    /**
     * Crops stand at the machine's level on farmland one below it. A 9x9 plot is the classic
     * farm that a single water block in its middle keeps wet (water reaches 4 blocks out).
     */
    public static final MachineAreaBox box_crop_planter = new MachineAreaBox(9, 9, 1, 0);

    // The harvester sweeps the same plot as the planter.
    public static final MachineAreaBox box_crop_harvester = new MachineAreaBox(9, 9, 1, 0);

    /**
     * A 3x3 pool whose surface is one block below the machine, as when the fisher stands on the
     * bank; every one of its blocks must be water.
     */
    public static final MachineAreaBox fisher = new MachineAreaBox(3, 3, 1, -1);

    /**
     * Saplings are planted at the machine's level, on dirt or grass one below it. The plot is
     * smaller than the crop one, since trees need room to grow.
     */
    public static final MachineAreaBox box_tree_planter = new MachineAreaBox(5, 5, 1, 0);

    /**
     * The tree planter's plot, 12 blocks tall from the machine's level, so that the logs of the
     * trees grown there (trunks from the ground up) are reached.
     */
    public static final MachineAreaBox box_tree_harvester = new MachineAreaBox(5, 5, 12, 0);
}
