// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The players online on the server. */
public class PlayerList {
    private final List<ServerPlayer> f_11196_ = new ArrayList<>(); // players

    public PlayerList(MinecraftServer server) {
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        return f_11196_;
    }

    /** host part: a player joins (the real placeNewPlayer needs a network connection) */
    public void addPlayer(ServerPlayer player) {
        if (!f_11196_.contains(player)) f_11196_.add(player);
    }
}
