// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A plain container of n slots. */
public class SimpleContainer implements Container {
    private final int size;
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        this.size = size;
        this.items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(ItemStack.f_41583_);
    }

    public SimpleContainer(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]);
    }

    @Override public int m_6643_() { return size; }

    @Override public boolean m_7983_() {
        for (ItemStack s : items) if (!s.m_41619_()) return false;
        return true;
    }

    @Override public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < size ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override public ItemStack m_7407_(int slot, int count) {
        if (slot < 0 || slot >= size || items.get(slot).m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = items.get(slot).m_41620_(count);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override public ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_()) return ItemStack.f_41583_;
        items.set(slot, ItemStack.f_41583_);
        return s;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    /** addItem: merges into matching stacks, then empty slots; returns what did not fit */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            ItemStack s = items.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, rest)) {
                int move = Math.min(rest.m_41613_(), Math.min(m_6893_(), s.m_41741_()) - s.m_41613_());
                if (move > 0) {
                    s.m_41769_(move);
                    rest.m_41774_(move);
                }
            }
        }
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        m_6596_();
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override public void m_6596_() { }

    @Override public boolean m_6542_(Player player) { return true; }

    @Override public void m_6211_() {
        for (int i = 0; i < size; i++) items.set(i, ItemStack.f_41583_);
        m_6596_();
    }

    @Override public String toString() { return items.toString(); }
}
