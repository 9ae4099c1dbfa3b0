// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Spills stacks into the world as item entities. */
public class Containers {
    /** dropContents(level, pos, container): every stack of the container */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
        }
    }

    /** dropContents(level, pos, stacks) */
    public static void m_19010_(Level level, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
        }
    }

    /**
     * dropItemStack: the stack becomes one item entity in the middle of the block at x, y, z and the
     * passed stack is left empty (nothing happens for an empty stack).
     */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (stack == null || stack.m_41619_()) return;
        ItemStack dropped = stack.m_41777_();
        stack.m_41764_(0);
        // The real method splits the stack into several entities with random offsets and motion.
        ItemEntity entity = new ItemEntity(level, Math.floor(x) + 0.5D, Math.floor(y) + 0.5D, Math.floor(z) + 0.5D, dropped);
        level.m_7967_(entity);
    }
}
