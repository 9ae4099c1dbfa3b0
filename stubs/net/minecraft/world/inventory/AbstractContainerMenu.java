// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.inventory;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu: the slots a screen shows, plus the stack carried on the mouse; applies slot clicks. */
public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    @Nullable
    private final MenuType<?> f_38843_;
    /** carried */
    private ItemStack f_150393_ = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        // The container id is ignored in this stub, while vanilla keeps it as the menu's id.
        this.f_38843_ = menuType;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        if (f_38843_ == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return f_38843_;
    }

    /** addSlot: the slot's index becomes its position in this menu. */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    /** quickMoveStack (shift-click) */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** getCarried */
    public ItemStack m_142621_() {
        return f_150393_;
    }

    /** setCarried */
    public void m_142503_(ItemStack stack) {
        f_150393_ = stack;
    }

    /** removed: the menu was closed; a carried stack goes back into the player's inventory. */
    public void m_6877_(Player player) {
        ItemStack carried = m_142621_();
        if (!carried.m_41619_()) {
            // Unlike vanilla, this stub acts for any player, not only a server player. It also
            // never drops anything: any part of the carried stack that does not fit into the
            // inventory is lost once the carried stack is cleared below. Vanilla places the stack
            // back and drops the rest, or drops the whole stack for a dead or disconnected player.
            player.m_150109_().m_36054_(carried);
            m_142503_(ItemStack.f_41583_);
        }
    }

    /**
     * clicked: PICKUP (button 0 = whole stack, 1 = half / one item) and QUICK_MOVE (shift-click).
     * Other click types and clicks outside the window (slotId -999) do nothing here.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE && (button == 0 || button == 1)) {
            if (slotId < 0) {
                return;
            }
            Slot slot = f_38839_.get(slotId);
            if (!slot.m_8010_(player)) {
                return;
            }
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) {
                moved = m_7648_(player, slotId);
            }
        } else if (clickType == ClickType.PICKUP && (button == 0 || button == 1) && slotId >= 0) {
            boolean primary = button == 0;
            Slot slot = f_38839_.get(slotId);
            ItemStack inSlot = slot.m_7993_();
            ItemStack carried = m_142621_();
            if (inSlot.m_41619_()) {
                if (!carried.m_41619_()) {
                    int n = primary ? carried.m_41613_() : 1;
                    m_142503_(slot.m_150656_(carried, n));
                }
            } else if (slot.m_8010_(player)) {
                if (carried.m_41619_()) {
                    int n = primary ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                    Optional<ItemStack> taken = slot.m_150641_(n, Integer.MAX_VALUE, player);
                    taken.ifPresent(stack -> {
                        m_142503_(stack);
                        slot.m_142406_(player, stack);
                    });
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(inSlot, carried)) {
                        int n = primary ? carried.m_41613_() : 1;
                        m_142503_(slot.m_150656_(carried, n));
                    } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                        m_142503_(inSlot);
                        slot.m_269060_(carried);
                    }
                } else if (ItemStack.m_150942_(inSlot, carried)) {
                    Optional<ItemStack> taken = slot.m_150641_(inSlot.m_41613_(),
                            carried.m_41741_() - carried.m_41613_(), player);
                    taken.ifPresent(stack -> {
                        carried.m_41769_(stack.m_41613_());
                        slot.m_142406_(player, stack);
                    });
                }
            }
            slot.m_6654_();
        }
    }

    /**
     * moveItemStackTo: moves the stack into slots [start, end) (backwards if reverse), first onto
     * equal stacks, then into the first empty slot that accepts it. Returns whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            int i = reverse ? end - 1 : start;
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack here = slot.m_7993_();
                if (!here.m_41619_() && ItemStack.m_150942_(stack, here)) {
                    int total = here.m_41613_() + stack.m_41613_();
                    int max = Math.min(slot.m_6641_(), stack.m_41741_());
                    if (total <= max) {
                        stack.m_41764_(0);
                        here.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (here.m_41613_() < max) {
                        stack.m_41774_(max - here.m_41613_());
                        here.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(n);
                    stack.m_41774_(n);
                    slot.m_269060_(put);
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
