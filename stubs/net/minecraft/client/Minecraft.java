// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client: the one level and player the game shows, and the screen that is open. */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    /** level (the one level of the stand-in game) */
    @Nullable
    public Level f_91073_;
    /** player */
    @Nullable
    public Player f_91074_;
    /** screen */
    @Nullable
    public Screen f_91080_;
    /** font */
    public final Font f_91062_ = new Font();

    /** host part: GUI-scaled window size (854x480 at GUI scale 2). */
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;
    /** host part: what the last renderScreen() drew. */
    @Nullable
    public GuiGraphics lastFrame;

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** setScreen: closes the old screen, then initialises the new one to the window size. */
    public void m_91152_(@Nullable Screen screen) {
        Screen old = f_91080_;
        f_91080_ = screen;
        if (old != null && old != screen) {
            old.m_7861_();
        }
        // With null and no level, the game opens its title screen instead; this stub leaves no
        // screen open.
        if (screen != null) {
            screen.m_6575_(this, guiScaledWidth, guiScaledHeight);
        }
    }

    /** host part: draws the open screen once with the mouse at (mouseX, mouseY); null if none. */
    @Nullable
    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        if (f_91080_ == null) {
            return null;
        }
        GuiGraphics graphics = new GuiGraphics();
        f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
        lastFrame = graphics;
        return graphics;
    }

    /** host part: draws the open screen once with the mouse outside the window. */
    @Nullable
    public GuiGraphics renderScreen() {
        return renderScreen(-1, -1);
    }

    /** host part: a left mouse click on the open screen; false if no screen is open. */
    public boolean click(double mouseX, double mouseY) {
        return f_91080_ != null && f_91080_.m_6375_(mouseX, mouseY, 0);
    }
}
