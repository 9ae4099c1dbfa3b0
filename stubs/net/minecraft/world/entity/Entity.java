// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private static final AtomicInteger f_19843_ = new AtomicInteger(); // ENTITY_COUNTER

    private final EntityType<?> f_19847_; // type
    private int f_19848_ = f_19843_.incrementAndGet(); // id
    private Level f_19853_; // level
    private double x, y, z;
    private double dx, dy, dz;
    private float f_19857_; // yRot
    public int f_19797_; // tickCount
    protected UUID f_19820_ = UUID.randomUUID(); // uuid
    protected String f_19821_ = f_19820_.toString(); // stringUUID
    private Entity.RemovalReason f_146795_; // removalReason

    public Entity(EntityType<?> type, Level level) {
        this.f_19847_ = type;
        this.f_19853_ = level;
    }

    /** getType */
    public EntityType<?> m_6095_() { return f_19847_; }

    /** getId */
    public int m_19879_() { return f_19848_; }

    /** level() */
    public Level m_9236_() { return f_19853_; }

    /** getCommandSenderWorld */
    public Level m_20193_() { return f_19853_; }

    /** getUUID */
    public UUID m_20148_() { return f_19820_; }

    /** getStringUUID: fixed for the life of the entity */
    public String m_20149_() { return f_19821_; }

    /** getX / getY / getZ */
    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20189_() { return z; }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** blockPosition: the block the entity's feet are in */
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getYRot */
    public float m_146908_() { return f_19857_; }

    /** setYRot */
    public void m_146922_(float yRot) { this.f_19857_ = yRot; }

    /** getDirection: the horizontal direction the entity faces (yRot 0 south, 90 west, 180 north, 270 east) */
    public Direction m_6350_() {
        switch (Math.floorMod((int) Math.floor(f_19857_ / 90.0D + 0.5D), 4)) {
            case 0: return Direction.SOUTH;
            case 1: return Direction.WEST;
            case 2: return Direction.NORTH;
            default: return Direction.EAST;
        }
    }

    /** setDeltaMovement */
    public void m_20334_(double dx, double dy, double dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** tick */
    public void m_8119_() {
        ++f_19797_;
    }

    /** kill */
    public void m_6074_() {
        m_142687_(Entity.RemovalReason.KILLED);
    }

    /** discard */
    public void m_146870_() {
        m_142687_(Entity.RemovalReason.DISCARDED);
    }

    /** remove: marks the entity removed and takes it out of its level's entity list */
    public void m_142687_(Entity.RemovalReason reason) {
        if (f_146795_ == null) {
            f_146795_ = reason;
            if (f_19853_ != null) f_19853_.removeEntity(this);
        }
    }

    /** isRemoved */
    public final boolean m_213877_() { return f_146795_ != null; }

    /** isRemoved under its 1.17/1.18 SRG name, as CONTRACT.md names it; same as m_213877_ */
    public final boolean m_146910_() { return m_213877_(); }

    /** getRemovalReason */
    public Entity.RemovalReason m_146911_() { return f_146795_; }

    /** isAlive */
    public boolean m_6084_() { return !m_213877_(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entity && ((Entity) o).f_19848_ == this.f_19848_;
    }

    @Override
    public int hashCode() { return f_19848_; }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]",
                getClass().getSimpleName(), f_19847_, f_19848_, x, y, z);
    }

    public static enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        /** shouldDestroy */
        public boolean m_146965_() { return destroy; }

        /** shouldSave */
        public boolean m_146966_() { return save; }
    }
}
