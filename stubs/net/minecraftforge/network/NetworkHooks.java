// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Opening a menu, as in single player: the server menu comes from the provider and becomes the
 * player's open menu; the client menu comes from the menu type's factory reading the extra data;
 * the screen registered for the type is set as the current screen, initialised and drawn once.
 */
public class NetworkHooks {
    private static int containerCounter;

    /** openScreen with the block position as extra data. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier,
            Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_20193_().f_46443_) {
            return;
        }
        containerCounter = containerCounter % 100 + 1;
        int windowId = containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);

        AbstractContainerMenu serverMenu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (serverMenu == null) {
            return;
        }
        // Unlike Forge, no previous menu is closed, initMenu is not called and no
        // PlayerContainerEvent.Open is posted.
        player.f_36095_ = serverMenu;

        // client side
        Minecraft minecraft = Minecraft.m_91087_();
        Player clientPlayer = minecraft.f_91074_ != null ? minecraft.f_91074_ : player;
        AbstractContainerMenu clientMenu = serverMenu.m_6772_().create(windowId, clientPlayer.m_150109_(), extraData);
        Screen screen = MenuScreens.create(clientMenu, clientPlayer.m_150109_(), containerSupplier.m_5446_());
        if (screen != null) {
            minecraft.m_91152_(screen);
            minecraft.renderScreen();
        }
    }
}
