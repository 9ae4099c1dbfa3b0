// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** The plain book: enchantable at a table when it is a single book (enchantability 1). */
public class BookItem extends Item {
    public BookItem(Item.Properties properties) { super(properties); }

    @Override public boolean m_8120_(ItemStack stack) { return stack.m_41613_() == 1; }

    @Override public int m_6473_() { return 1; }
}
