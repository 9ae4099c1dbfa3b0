// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen that shows a menu. */
public interface MenuAccess<T extends AbstractContainerMenu> {
}
