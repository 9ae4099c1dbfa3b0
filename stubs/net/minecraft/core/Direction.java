// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core;

public enum Direction {
    DOWN(1, -1, "down", Direction.Axis.Y, 0, -1, 0),
    UP(0, -1, "up", Direction.Axis.Y, 0, 1, 0),
    NORTH(3, 2, "north", Direction.Axis.Z, 0, 0, -1),
    SOUTH(2, 0, "south", Direction.Axis.Z, 0, 0, 1),
    WEST(5, 1, "west", Direction.Axis.X, -1, 0, 0),
    EAST(4, 3, "east", Direction.Axis.X, 1, 0, 0);

    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final Direction.Axis axis;
    private final Vec3i normal;

    Direction(int oppositeIndex, int data2d, String name, Direction.Axis axis, int x, int y, int z) {
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    /** get2DDataValue: S0 W1 N2 E3 (-1 for up/down) */
    public int m_122416_() { return data2d; }

    /** getOpposite */
    public Direction m_122424_() { return values()[oppositeIndex]; }

    /** getClockWise (seen from above): N -> E -> S -> W -> N */
    public Direction m_122427_() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    /** getCounterClockWise: N -> W -> S -> E -> N */
    public Direction m_122428_() {
        switch (this) {
            case NORTH: return WEST;
            case WEST: return SOUTH;
            case SOUTH: return EAST;
            case EAST: return NORTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    /** getStepX */
    public int m_122429_() { return normal.m_123341_(); }
    /** getStepY */
    public int m_122430_() { return normal.m_123342_(); }
    /** getStepZ */
    public int m_122431_() { return normal.m_123343_(); }

    /** getAxis */
    public Direction.Axis m_122434_() { return axis; }

    @Override
    public String toString() { return name; }

    public enum Axis {
        X, Y, Z;

        @Override
        public String toString() { return name().toLowerCase(); }
    }
}
