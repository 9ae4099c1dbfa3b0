// Stand-in for Minecraft 1.20.1 / Forge 47 (not the real code): only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

/** A kind of menu; knows how to build the client-side menu. */
public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final MenuSupplier<T> f_39981_;

    /**
     * Vanilla also takes the required feature flags; not kept here.
     */
    public MenuType(MenuSupplier<T> constructor) {
        this.f_39981_ = constructor;
    }

    /** create (without extra data) */
    public T m_39985_(int containerId, Inventory inventory) {
        return f_39981_.m_39994_(containerId, inventory);
    }

    /** Forge: create with the extra data the server sent. */
    public T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
        if (f_39981_ instanceof IContainerFactory<T> factory) {
            return factory.create(windowId, playerInv, extraData);
        }
        return m_39985_(windowId, playerInv);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        /** create */
        T m_39994_(int containerId, Inventory inventory);
    }
}
