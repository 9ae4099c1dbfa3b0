// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** A count of one item with an optional NBT tag (damage, enchantments, potion, ...). */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** of: reads "id", "Count" and "tag" as written by m_41739_; EMPTY when the id is unknown */
    public static ItemStack m_41712_(CompoundTag nbt) {
        // A malformed id string throws here, while Minecraft's loader catches the failure and
        // returns EMPTY.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"));
        if (nbt.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = nbt.m_128469_("tag").m_6426_();
        return stack;
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
        nbt.m_128359_("id", key == null ? "minecraft:air" : key.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem: air when empty */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    /** is(item) */
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount */
    public void m_41764_(int count) { this.count = count; }

    /** grow */
    public void m_41769_(int n) { m_41764_(count + n); }

    /** shrink */
    public void m_41774_(int n) { m_41769_(-n); }

    /** split: takes up to n off this stack into a new one */
    public ItemStack m_41620_(int n) {
        int i = Math.min(n, m_41613_());
        ItemStack out = m_41777_();
        out.m_41764_(i);
        m_41774_(i);
        return out;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().m_41459_(); }

    /** isStackable */
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); }

    // ---- tag ----

    /** hasTag */
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }

    /** getTag */
    @Nullable public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag */
    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    // ---- names ----

    /** getHoverName: the item's (translated) name */
    public Component m_41611_() { return m_41720_().m_7626_(this); }

    // ---- damage ----

    /** isDamageableItem: the item has durability and the stack is not Unbreakable */
    public boolean m_41763_() {
        if (m_41619_() || !m_41720_().isDamageable(this)) return false;
        return tag == null || !tag.m_128471_("Unbreakable");
    }

    /** isDamaged */
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }

    /** getDamageValue ("Damage" in the tag) */
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    /** setDamageValue */
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    /** getMaxDamage */
    public int m_41776_() { return m_41720_().m_41462_(); }

    /** Forge isRepairable: the item can be repaired (damageable) */
    public boolean isRepairable() { return !m_41619_() && m_41720_().isRepairable(this); }

    // ---- enchantments ----

    /** getEnchantmentValue (Forge: through the item) */
    public int getEnchantmentValue() { return m_41720_().m_6473_(); }

    /** isEnchantable: the item can take enchantments and this stack has none yet */
    public boolean m_41792_() { return m_41720_().m_8120_(this) && !m_41793_(); }

    /** isEnchanted */
    public boolean m_41793_() {
        return tag != null && tag.m_128425_("Enchantments", Tag.TAG_LIST) && !tag.m_128437_("Enchantments", Tag.TAG_COMPOUND).isEmpty();
    }

    /** getEnchantmentTags */
    public ListTag m_41785_() {
        return tag != null ? tag.m_128437_("Enchantments", Tag.TAG_COMPOUND) : new ListTag();
    }

    /** enchant: adds {id, lvl} to the "Enchantments" list */
    public void m_41663_(Enchantment enchantment, int level) {
        m_41784_();
        if (!tag.m_128425_("Enchantments", Tag.TAG_LIST)) tag.m_128365_("Enchantments", new ListTag());
        ListTag list = tag.m_128437_("Enchantments", Tag.TAG_COMPOUND);
        list.add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(enchantment), level));
        tag.m_128365_("Enchantments", list);
    }

    // ---- comparing ----

    /** isSameItem */
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        return Objects.equals(a.tag, b.tag);
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
