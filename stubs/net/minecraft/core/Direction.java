// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core;

public enum Direction {
    DOWN(0, 1, -1, "down", Direction.Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Direction.Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Direction.Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Direction.Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Direction.Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Direction.Axis.X, 1, 0, 0);

    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final Direction.Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, int data2d, String name, Direction.Axis axis, int x, int y, int z) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    /** get3DDataValue: D0 U1 N2 S3 W4 E5 */
    public int m_122411_() { return data3d; }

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

    /** getNormal */
    public Vec3i m_122436_() { return normal; }

    /** getAxis */
    public Direction.Axis m_122434_() { return axis; }

    /** getName */
    public String m_122433_() { return name; }

    /** toYRot: S 0, W 90, N 180, E 270 */
    public float m_122435_() { return (float) ((data2d & 3) * 90); }

    /** from3DDataValue */
    public static Direction m_122376_(int v) { return values()[Math.abs(v % 6)]; }

    /** from2DDataValue: S0 W1 N2 E3 */
    public static Direction m_122407_(int v) {
        switch (Math.abs(v % 4)) {
            case 0: return SOUTH;
            case 1: return WEST;
            case 2: return NORTH;
            default: return EAST;
        }
    }

    /** fromYRot: the horizontal direction for a yaw in degrees */
    public static Direction m_122364_(double yRot) {
        return m_122407_((int) Math.floor(yRot / 90.0D + 0.5D) & 3);
    }

    /** byName, null when unknown */
    public static Direction m_122402_(String name) {
        for (Direction d : values()) if (d.name.equals(name)) return d;
        return null;
    }

    @Override
    public String toString() { return name; }

    public enum Axis {
        X, Y, Z;

        /** isVertical */
        public boolean m_122478_() { return this == Y; }
        /** isHorizontal */
        public boolean m_122479_() { return this != Y; }

        @Override
        public String toString() { return name().toLowerCase(); }
    }
}
