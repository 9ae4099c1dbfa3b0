// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/** An immutable block position. */
public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** containing: the block holding the point */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** offset(dx, dy, dz) */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) return this;
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** offset(Vec3i) */
    public BlockPos m_121955_(Vec3i v) {
        return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** subtract(Vec3i) */
    public BlockPos m_121996_(Vec3i v) {
        return m_7918_(-v.m_123341_(), -v.m_123342_(), -v.m_123343_());
    }

    /** above */
    public BlockPos m_7494_() { return m_121945_(Direction.UP); }
    /** above(n) */
    public BlockPos m_6630_(int n) { return m_5484_(Direction.UP, n); }
    /** below */
    public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }
    /** below(n) */
    public BlockPos m_6625_(int n) { return m_5484_(Direction.DOWN, n); }
    /** north */
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
    /** south */
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    /** west */
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }
    /** east */
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }

    /** relative(direction) */
    public BlockPos m_121945_(Direction d) {
        return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    /** relative(direction, n) */
    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    /** immutable: positions here are always immutable */
    public BlockPos m_7949_() {
        return this;
    }

    /** betweenClosed: every position of the box from a to b (x fastest, then y, then z) */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.m_123341_(), b.m_123341_()), x1 = Math.max(a.m_123341_(), b.m_123341_());
        int y0 = Math.min(a.m_123342_(), b.m_123342_()), y1 = Math.max(a.m_123342_(), b.m_123342_());
        int z0 = Math.min(a.m_123343_(), b.m_123343_()), z1 = Math.max(a.m_123343_(), b.m_123343_());
        List<BlockPos> out = new ArrayList<>();
        for (int z = z0; z <= z1; z++)
            for (int y = y0; y <= y1; y++)
                for (int x = x0; x <= x1; x++)
                    out.add(new BlockPos(x, y, z));
        return out;
    }
}
