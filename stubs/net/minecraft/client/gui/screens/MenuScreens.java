// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Which screen opens for which menu type. */
public class MenuScreens {
    private static final Logger LOGGER = LogManager.getLogger();
    /** SCREENS */
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> f_96196_ = new HashMap<>();

    /**
     * register. The real game refuses a second registration of the same type; the stand-in
     * replaces it, so the mod can be loaded more than once in one test run.
     */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        f_96196_.put(type, constructor);
    }

    /** host part: the menu types that have a screen, in no particular order. */
    public static Set<MenuType<?>> registeredTypes() {
        return Collections.unmodifiableSet(f_96196_.keySet());
    }

    /** host part: whether a screen is registered for the menu type. */
    public static boolean isRegistered(MenuType<?> type) {
        return f_96196_.containsKey(type);
    }

    /**
     * host part: builds the registered screen for a (client) menu, as the client does when the
     * server opens a menu; null (with a warning, as in the game) when none is registered.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static Screen create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> constructor =
                (ScreenConstructor<AbstractContainerMenu, ?>) f_96196_.get(menu.m_6772_());
        if (constructor == null) {
            LOGGER.warn("Failed to create screen for menu type: {}", menu.m_6772_());
            return null;
        }
        // From a server packet the game also makes this the player's open menu and shows the
        // screen; this only builds it.
        return constructor.m_96214_(menu, inventory, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        /** create */
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
