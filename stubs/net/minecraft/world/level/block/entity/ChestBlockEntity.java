// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/** A single chest: 27 slots; its item handler (any side) wraps this container. */
public class ChestBlockEntity extends BlockEntity implements Container {
    /** items */
    private NonNullList<ItemStack> f_59073_ = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private LazyOptional<IItemHandler> chestHandler;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58918_, pos, state);
    }

    @Override
    public int m_6643_() { return 27; }

    @Override
    public ItemStack m_8020_(int slot) { return f_59073_.get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = f_59073_.get(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = s.m_41777_();
        int n = Math.min(count, s.m_41613_());
        taken.m_41764_(n);
        s.m_41774_(n);
        if (s.m_41619_()) f_59073_.set(slot, ItemStack.f_41583_);
        this.m_6596_();
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Vanilla first unpacks any pending loot table before storing the stack; this stub has no
        // loot table to unpack.
        f_59073_.set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
    }

    /** load: the "Items" list of slot-numbered stacks */
    @Override
    public void m_142466_(CompoundTag tag) {
        // Vanilla chests also read the "Lock", "CustomName" and "LootTable" keys on load; this
        // stub reads only "Items", so those keys are lost.
        super.m_142466_(tag);
        f_59073_ = NonNullList.m_122780_(27, ItemStack.f_41583_);
        ListTag list = tag.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            int slot = t.m_128445_("Slot") & 255;
            if (slot < f_59073_.size()) f_59073_.set(slot, ItemStack.m_41712_(t));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Vanilla also writes the lock, custom name and loot table; this stub writes only the
        // non-empty slots under "Items".
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (int i = 0; i < f_59073_.size(); i++) {
            ItemStack s = f_59073_.get(i);
            if (!s.m_41619_()) {
                CompoundTag t = new CompoundTag();
                t.m_128344_("Slot", (byte) i);
                s.m_41739_(t);
                list.add(t);
            }
        }
        tag.m_128365_("Items", list);
    }

    /** Forge: the item handler on every side */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER && !this.f_58859_) {
            if (chestHandler == null) chestHandler = LazyOptional.of(() -> new InvWrapper(this));
            return chestHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        if (chestHandler != null) {
            chestHandler.invalidate();
            chestHandler = null;
        }
    }
}
