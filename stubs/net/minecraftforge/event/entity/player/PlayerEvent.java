// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** An event about a player (1.20 form: getEntity() is the player). */
public class PlayerEvent extends Event {
    private final Player player;

    public PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }

    /** A player copied into a new player (respawn or return from the End); getEntity() is the new one. */
    public static class Clone extends PlayerEvent {
        /**
         * Forge's also keeps the original player and wasDeath.
         */
        Clone(Player player) {
            super(player);
        }
    }
}
