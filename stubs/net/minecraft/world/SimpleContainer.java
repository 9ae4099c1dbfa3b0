// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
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

    @Override public int m_6643_() { return size; }

    @Override public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < size ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override public ItemStack m_7407_(int slot, int count) {
        if (slot < 0 || slot >= size || items.get(slot).m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = items.get(slot).m_41620_(count);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    /**
     * setChanged does nothing in this stub. Minecraft's SimpleContainer instead tells each
     * listener it has registered that the contents changed.
     */
    @Override public void m_6596_() { }

    @Override public String toString() { return items.toString(); }
}
