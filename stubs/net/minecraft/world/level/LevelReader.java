// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level;


/** Read access to a level. */
public interface LevelReader extends BlockGetter {
    /** isClientSide */
    boolean m_5776_();
}
