// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core;


/** An immutable block position. */
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** offset(dx, dy, dz) */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) return this;
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** above */
    public BlockPos m_7494_() { return m_121945_(Direction.UP); }
    /** below */
    public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }
    /** east */
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }

    /** relative(direction) */
    public BlockPos m_121945_(Direction d) {
        return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    /** immutable: positions here are always immutable */
    public BlockPos m_7949_() {
        return this;
    }
}
