// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** Read access to a level. */
public interface LevelReader extends BlockGetter {
    /** isClientSide */
    boolean m_5776_();

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }
}
