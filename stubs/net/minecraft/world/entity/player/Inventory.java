// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 41 slots: 0-35 main (0-8 the hotbar), 36-39 armour, 40 the off hand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    private final List<NonNullList<ItemStack>> f_35979_ = List.of(f_35974_, f_35975_, f_35976_); // compartments
    public int f_35977_; // selected hotbar slot
    public final Player f_35978_; // player
    private int f_35981_; // timesChanged

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** isHotbarSlot */
    public static boolean m_36045_(int slot) {
        return slot >= 0 && slot < 9;
    }

    /** getSelected: the stack in the selected hotbar slot */
    public ItemStack m_36056_() {
        return m_36045_(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /**
     * add: puts the stack into the inventory (onto matching stacks first: the selected slot, the
     * off hand, then main slots in order; then into empty main slots), shrinking the given stack.
     * Returns false when nothing more could be added in the last pass (as vanilla).
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (stack.m_41773_() > 0) {
            int free = freeSlot();
            if (free < 0) return false;
            f_35974_.set(free, stack.m_41777_());
            stack.m_41764_(0);
            return true;
        }
        int before;
        do {
            before = stack.m_41613_();
            addResource(stack);
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        // Creative mode is not checked here; in vanilla a creative player's leftover is cleared
        // and the call returns true.
        return stack.m_41613_() < before;
    }

    private void addResource(ItemStack stack) {
        int slot = slotWithRemainingSpace(stack);
        if (slot < 0) slot = freeSlot();
        if (slot < 0) return;
        ItemStack there = m_8020_(slot);
        if (there.m_41619_()) {
            int n = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()));
            ItemStack put = stack.m_41777_();
            put.m_41764_(n);
            m_6836_(slot, put);
            stack.m_41774_(n);
        } else {
            int n = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
            if (n <= 0) return;
            there.m_41769_(n);
            stack.m_41774_(n);
        }
    }

    private boolean hasRemainingSpaceForItem(ItemStack there, ItemStack stack) {
        return !there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41741_() > 1
                && there.m_41613_() < there.m_41741_() && there.m_41613_() < m_6893_();
    }

    private int slotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) return f_35977_;
        if (hasRemainingSpaceForItem(m_8020_(40), stack)) return 40;
        for (int i = 0; i < f_35974_.size(); i++) {
            if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) return i;
        }
        return -1;
    }

    private int freeSlot() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }

    /** the compartment holding container slot index, or null when out of range */
    private NonNullList<ItemStack> listFor(int[] index) {
        for (NonNullList<ItemStack> list : f_35979_) {
            if (index[0] < list.size()) return list;
            index[0] -= list.size();
        }
        return null;
    }

    /** getContainerSize */
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        int[] i = {slot};
        // A negative slot gives the empty stack here; vanilla lets it reach the main list, which
        // throws.
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(i);
        return list == null ? ItemStack.f_41583_ : list.get(i[0]);
    }

    /** removeItem: splits up to count items off the slot */
    public ItemStack m_7407_(int slot, int count) {
        int[] i = {slot};
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(i);
        if (list == null || count <= 0 || list.get(i[0]).m_41619_()) return ItemStack.f_41583_;
        ItemStack there = list.get(i[0]);
        int n = Math.min(count, there.m_41613_());
        ItemStack taken = there.m_41777_();
        taken.m_41764_(n);
        there.m_41774_(n);
        return taken;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        int[] i = {slot};
        // A negative or too large slot is ignored here; vanilla throws for either.
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(i);
        if (list != null) list.set(i[0], stack);
    }

    /** getMaxStackSize */
    public int m_6893_() {
        return 64;
    }

    /** setChanged */
    public void m_6596_() {
        ++f_35981_;
    }
}
