// Stand-in for Minecraft 1.20.1 / Forge 47 (not the real code): only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * A screen over a menu: draws the background, the slots' items and the labels, and turns mouse
 * clicks on slots into menu clicks (shift held = quick move).
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** imageWidth */
    protected int f_97726_ = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    /** titleLabelX */
    protected int f_97728_ = 8;
    /** titleLabelY */
    protected int f_97729_ = 6;
    /** menu */
    protected final T f_97732_;
    /** leftPos */
    protected int f_97735_;
    /** topPos */
    protected int f_97736_;
    /** hoveredSlot */
    @Nullable
    protected Slot f_97734_;
    /** the player whose inventory the screen shows */
    private final Player owner;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.owner = playerInventory.f_35978_;
    }

    /** init: centres the image in the window. */
    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    /** render: background, widgets, slot items, labels, carried item. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        f_97734_ = null;
        // Only the item is drawn: no stack count or slot highlight, unlike the game.
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_()) {
                graphics.m_280203_(slot.m_7993_(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
                if (isHovering(slot, mouseX, mouseY)) {
                    f_97734_ = slot;
                }
            }
        }
        m_280003_(graphics, mouseX, mouseY);
        ItemStack carried = f_97732_.m_142621_();
        if (!carried.m_41619_()) {
            graphics.m_280203_(carried, mouseX - 8, mouseY - 8);
        }
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** renderLabels: the title. */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 4210752, false);
    }

    /** renderTooltip: the name of the item under the mouse, when nothing is carried. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) {
            graphics.m_280153_(f_96547_, f_97734_.m_7993_(), mouseX, mouseY);
        }
    }

    /** mouseClicked: widgets first, then the slot under the mouse. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        // Unlike the game, there is no drag splitting, double-click gathering or middle-click
        // cloning, and other buttons are not handled.
        if (button != 0 && button != 1) {
            return false;
        }
        Slot slot = findSlot(mouseX, mouseY);
        boolean outside = slot == null && (mouseX < f_97735_ || mouseY < f_97736_
                || mouseX >= f_97735_ + f_97726_ || mouseY >= f_97736_ + f_97727_);
        int slotId = slot != null ? slot.f_40219_ : (outside ? -999 : -1);
        if (slotId != -1) {
            ClickType type;
            if (slotId != -999 && m_96638_()) {
                type = ClickType.QUICK_MOVE;
            } else if (slotId == -999 && f_97732_.m_142621_().m_41619_()) {
                type = ClickType.THROW;
            } else {
                type = ClickType.PICKUP;
            }
            m_6597_(slot, slotId, button, type);
        }
        return true;
    }

    /** slotClicked: the click goes to the menu. */
    protected void m_6597_(@Nullable Slot slot, int slotId, int button, ClickType type) {
        if (slot != null) {
            slotId = slot.f_40219_;
        }
        Player player = f_96541_ != null && f_96541_.f_91074_ != null ? f_96541_.f_91074_ : owner;
        f_97732_.m_150399_(slotId, button, type, player);
    }

    /** removed: tells the menu it was closed. */
    @Override
    public void m_7861_() {
        Player player = f_96541_ != null && f_96541_.f_91074_ != null ? f_96541_.f_91074_ : owner;
        f_97732_.m_6877_(player);
    }

    /** getMenu */
    public T m_6262_() {
        return f_97732_;
    }

    /** Forge: getXSize (imageWidth) */
    public int getXSize() {
        return f_97726_;
    }

    /** Forge: getYSize (imageHeight) */
    public int getYSize() {
        return f_97727_;
    }

    /** Forge: getGuiLeft (leftPos) */
    public int getGuiLeft() {
        return f_97735_;
    }

    /** Forge: getGuiTop (topPos) */
    public int getGuiTop() {
        return f_97736_;
    }

    /**
     * host part: clicks the middle of the menu slot with this index (button 0 = left, 1 = right),
     * with shift held if asked; returns what mouseClicked returned.
     */
    public boolean clickSlot(int slotIndex, int button, boolean shift) {
        Slot slot = f_97732_.m_38853_(slotIndex);
        boolean before = shiftDown;
        shiftDown = shift;
        try {
            return m_6375_(f_97735_ + slot.f_40220_ + 8, f_97736_ + slot.f_40221_ + 8, button);
        } finally {
            shiftDown = before;
        }
    }

    @Nullable
    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_() && isHovering(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    /** isHovering: the 16x16 slot area, one pixel of margin around it. */
    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_;
        double y = mouseY - f_97736_;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 16 + 1
                && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 16 + 1;
    }
}
