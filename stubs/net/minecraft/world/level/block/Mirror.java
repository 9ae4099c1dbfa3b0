// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * This stub lacks the game's NONE value.
 */
public enum Mirror {
    LEFT_RIGHT,
    FRONT_BACK;

    /** getRotation: the turn that mirrors a facing (north/south flip for LEFT_RIGHT, east/west for FRONT_BACK) */
    public Rotation m_54846_(Direction direction) {
        Direction.Axis axis = direction.m_122434_();
        return (this == LEFT_RIGHT && axis == Direction.Axis.Z) || (this == FRONT_BACK && axis == Direction.Axis.X)
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
