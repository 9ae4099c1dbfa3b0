// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A screen: a title, a size, and the widgets it draws and passes mouse clicks to. */
public abstract class Screen implements Renderable, GuiEventListener {
    /** host part: whether shift counts as held down (read by hasShiftDown). */
    public static boolean shiftDown;

    /** title */
    protected final Component f_96539_;
    /** children */
    private final List<GuiEventListener> f_96540_ = new ArrayList<>();
    /** renderables */
    private final List<Renderable> f_169369_ = new ArrayList<>();
    /** minecraft */
    protected Minecraft f_96541_;
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;
    /** font */
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(minecraft, width, height): sets the size, drops the old widgets and runs init(). */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** render: the widgets. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : new ArrayList<>(f_169369_)) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground: nothing is painted in the stand-in. */
    public void m_280273_(GuiGraphics graphics) {
    }

    /** mouseClicked: offered to the widgets in order; true once one uses it. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : new ArrayList<>(f_96540_)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                // The game also makes the child that took the click the focused one, and starts a
                // drag for button 0; this stub does neither.
                return true;
            }
        }
        return false;
    }

    /** addRenderableWidget: drawn and clicked. */
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        f_169369_.add(widget);
        f_96540_.add(widget);
        return widget;
    }

    /** clearWidgets */
    protected void m_169413_() {
        f_169369_.clear();
        f_96540_.clear();
    }

    /** removed: the screen was closed. */
    public void m_7861_() {
    }

    /** hasShiftDown */
    public static boolean m_96638_() {
        return shiftDown;
    }
}
