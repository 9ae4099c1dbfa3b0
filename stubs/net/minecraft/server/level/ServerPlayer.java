// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; // server
    public int f_8940_; // containerCounter: id of the last menu opened

    /** The real one also takes a GameProfile. Placed at 0,0,0 (move with m_6034_). */
    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level, new BlockPos(0, 0, 0), 0.0F);
        this.f_8924_ = server;
    }

    /** getServer */
    public MinecraftServer m_20194_() {
        return f_8924_;
    }

    /** nextContainerCounter: the id for the next menu opened (1..100) */
    public void m_9217_() {
        f_8940_ = f_8940_ % 100 + 1;
    }
}
