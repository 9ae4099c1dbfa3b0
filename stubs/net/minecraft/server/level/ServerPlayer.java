// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The real one also takes a GameProfile. Placed at 0,0,0 (move with m_6034_). */
    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        // server is not kept, unlike the real player.
        super(level, new BlockPos(0, 0, 0), 0.0F);
    }
}
