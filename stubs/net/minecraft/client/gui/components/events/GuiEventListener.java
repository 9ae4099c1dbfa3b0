// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client.gui.components.events;

/** Something on a screen that takes mouse input. */
public interface GuiEventListener {
    /** mouseClicked; true if the click was used. */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }
}
