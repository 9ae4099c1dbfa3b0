// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private static final AtomicInteger f_19843_ = new AtomicInteger(); // ENTITY_COUNTER

    private final EntityType<?> f_19847_; // type
    private int f_19848_ = f_19843_.incrementAndGet(); // id
    private Level f_19853_; // level
    private double x, y, z;
    private float f_19857_; // yRot
    public int f_19797_; // tickCount
    protected UUID f_19820_ = UUID.randomUUID(); // uuid
    protected String f_19821_ = f_19820_.toString(); // stringUUID
    private Entity.RemovalReason f_146795_; // removalReason

    public Entity(EntityType<?> type, Level level) {
        this.f_19847_ = type;
        this.f_19853_ = level;
    }

    /** level() */
    public Level m_9236_() { return f_19853_; }

    /** getCommandSenderWorld */
    public Level m_20193_() { return f_19853_; }

    /** getStringUUID: fixed for the life of the entity */
    public String m_20149_() { return f_19821_; }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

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

    /** setDeltaMovement: nothing moves in the stand-in */
    public void m_20334_(double dx, double dy, double dz) {
    }

    /** tick */
    public void m_8119_() {
        // tickCount is raised by the level in the real game, not by tick.
        ++f_19797_;
    }

    /** kill */
    public void m_6074_() {
        m_142687_(Entity.RemovalReason.KILLED);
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

    @Override
    public boolean equals(Object o) {
        return o instanceof Entity && ((Entity) o).f_19848_ == this.f_19848_;
    }

    @Override
    public int hashCode() { return f_19848_; }

    @Override
    public String toString() {
        // Real text shows the entity's name and its level, not the type id.
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]",
                getClass().getSimpleName(), f_19847_, f_19848_, x, y, z);
    }

    public static enum RemovalReason {
        KILLED
    }
}
