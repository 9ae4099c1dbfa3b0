// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** The server side level (isClientSide false), belonging to a server. */
public class ServerLevel extends Level {
    private final MinecraftServer server;

    /** stand-in constructor */
    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    /** getServer */
    @Override
    public MinecraftServer m_7654_() {
        return server;
    }
}
