// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;

/** Read and write access to a level. */
public interface LevelAccessor extends LevelReader {
    /** getRandom */
    RandomSource m_213780_();

    /** getServer */
    @Nullable
    MinecraftServer m_7654_();
}
