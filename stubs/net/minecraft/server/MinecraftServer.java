// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

/** The (one, integrated) server; concrete here, abstract in the real game. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);

    /** host part: the host makes the server */
    public MinecraftServer() {
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }
}
