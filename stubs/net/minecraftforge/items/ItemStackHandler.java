// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A fixed row of item slots, each holding up to 64 (or less, as the item stacks). Subclasses hear
 * of every change through onContentsChanged.
 */
public class ItemStackHandler implements IItemHandler, IItemHandlerModifiable, INBTSerializable<CompoundTag> {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // A slot out of range throws IndexOutOfBoundsException from the list here; Forge throws a
        // RuntimeException naming the valid range.
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    /** Puts as much of stack as the slot takes; a stack that fits whole into an empty slot goes in as it is. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) return stack;
        ItemStack held = stacks.get(slot);
        if (!held.m_41619_() && !ItemHandlerHelper.canItemStacksStack(stack, held)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - held.m_41613_();
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.m_41613_());
        boolean all = moved == stack.m_41613_();
        if (!simulate) {
            if (held.m_41619_()) stacks.set(slot, all ? stack : ItemHandlerHelper.copyStackWithSize(stack, moved));
            else held.m_41769_(moved);
            onContentsChanged(slot);
        }
        return all ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
    }

    /** Takes up to amount (at most one full stack); when the whole stack goes, it leaves the slot as it is. */
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack held = stacks.get(slot);
        int taken = Math.min(Math.min(amount, held.m_41741_()), held.m_41613_());
        if (held.m_41619_() || taken <= 0) return ItemStack.f_41583_;
        boolean all = taken == held.m_41613_();
        if (simulate) return ItemHandlerHelper.copyStackWithSize(held, taken);
        stacks.set(slot, all ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(held, held.m_41613_() - taken));
        onContentsChanged(slot);
        return all ? held : ItemHandlerHelper.copyStackWithSize(held, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** The filled slots as {"Items": [{"Slot": i, ...the stack}], "Size": slot count}. */
    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (stacks.get(slot).m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("Slot", slot);
            stacks.get(slot).m_41739_(entry);
            items.add(entry);
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.m_128405_("Size", stacks.size());
        return tag;
    }

    /** Reads what serializeNBT wrote: the slot count (if given) and the filled slots; the rest are emptied. */
    public void deserializeNBT(CompoundTag tag) {
        // Forge calls an onLoad hook after reading; this stub has none.
        int size = tag.m_128425_("Size", Tag.TAG_INT) ? tag.m_128451_("Size") : stacks.size();
        stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
        ListTag items = tag.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag entry = items.m_128728_(i);
            int slot = entry.m_128451_("Slot");
            if (slot >= 0 && slot < size) stacks.set(slot, ItemStack.m_41712_(entry));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
