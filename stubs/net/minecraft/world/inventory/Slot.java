// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu: a view on one index of a Container, drawn at (x, y) inside the screen. */
public class Slot {
    /** index in the container */
    private final int f_40217_;
    public final Container f_40218_;
    /** index in the menu (set by AbstractContainerMenu.addSlot) */
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.f_40217_ = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** onTake */
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(f_40217_);
    }

    /** hasItem */
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    /** setByPlayer */
    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(f_40217_, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    /** getMaxStackSize */
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    /** getMaxStackSize(stack) */
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    /** remove */
    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(f_40217_, amount);
    }

    /** mayPickup */
    public boolean m_8010_(Player player) {
        return true;
    }

    /** isActive */
    public boolean m_6659_() {
        return true;
    }

    /** tryRemove: take up to min(count, decrement) items if the player may. */
    public Optional<ItemStack> m_150641_(int count, int decrement, Player player) {
        if (!m_8010_(player)) {
            return Optional.empty();
        }
        if (!m_150651_(player) && decrement < m_7993_().m_41613_()) {
            return Optional.empty();
        }
        ItemStack taken = m_6201_(Math.min(count, decrement));
        if (taken.m_41619_()) {
            return Optional.empty();
        }
        if (m_7993_().m_41619_()) {
            m_5852_(ItemStack.f_41583_);
        }
        return Optional.of(taken);
    }

    /** safeInsert(stack, increment): moves up to increment items into the slot; returns what is left. */
    public ItemStack m_150656_(ItemStack stack, int increment) {
        if (stack.m_41619_() || !m_5857_(stack)) {
            return stack;
        }
        ItemStack here = m_7993_();
        int n = Math.min(Math.min(increment, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
        if (n <= 0) {
            return stack;
        }
        if (here.m_41619_()) {
            ItemStack put = stack.m_41777_();
            put.m_41764_(n);
            stack.m_41774_(n);
            m_269060_(put);
        } else if (ItemStack.m_150942_(here, stack)) {
            stack.m_41774_(n);
            here.m_41769_(n);
            m_269060_(here);
        }
        return stack;
    }

    /** allowModification */
    public boolean m_150651_(Player player) {
        return m_8010_(player) && m_5857_(m_7993_());
    }
}
