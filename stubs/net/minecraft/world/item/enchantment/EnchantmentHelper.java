// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Reading, writing and randomly choosing enchantments as vanilla does. */
public class EnchantmentHelper {
    /** storeEnchantment: {id: "ns:path", lvl: short} */
    public static CompoundTag m_182443_(@Nullable ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        tag.m_128376_("lvl", (short) level);
        return tag;
    }

    /** setEnchantmentLevel */
    public static void m_182440_(CompoundTag tag, int level) { tag.m_128376_("lvl", (short) level); }

    /** getEnchantmentLevel (0..255) */
    public static int m_182438_(CompoundTag tag) { return Math.max(0, Math.min(255, tag.m_128451_("lvl"))); }

    /** getEnchantmentId */
    @Nullable public static ResourceLocation m_182432_(Enchantment enchantment) {
        for (Map.Entry<ResourceLocation, Enchantment> e : Enchantments.REGISTRY.entrySet()) {
            if (e.getValue() == enchantment) return e.getKey();
        }
        return null;
    }

    /** getEnchantmentId(tag) */
    @Nullable public static ResourceLocation m_182446_(CompoundTag tag) { return ResourceLocation.m_135820_(tag.m_128461_("id")); }

    /** deserializeEnchantments */
    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            ResourceLocation id = m_182446_(tag);
            Enchantment e = id == null ? null : Enchantments.REGISTRY.get(id);
            if (e != null) map.put(e, m_182438_(tag));
        }
        return map;
    }

    /** getEnchantments: an enchanted book's stored ones, else the stack's */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        ListTag list = stack.m_150930_(Items.f_42690_) ? EnchantedBookItem.m_41163_(stack) : stack.m_41785_();
        return m_44882_(list);
    }

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        Integer level = m_44831_(stack).get(enchantment);
        return level == null ? 0 : level;
    }

    /**
     * selectEnchantment: vanilla's enchanting-table pick. The power is the level raised by the item's
     * enchantability and a +-15% spread; items of enchantability 0 get nothing; books take any
     * enchantment; further picks come while random(50) <= power, halving the power each time and
     * dropping incompatible ones.
     */
    public static List<EnchantmentInstance> m_220297_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        List<EnchantmentInstance> list = new ArrayList<>();
        int enchantability = stack.getEnchantmentValue();
        if (enchantability <= 0) return list;
        level += 1 + random.m_188503_(enchantability / 4 + 1) + random.m_188503_(enchantability / 4 + 1);
        float spread = (random.m_188501_() + random.m_188501_() - 1.0F) * 0.15F;
        level = Math.max(1, Math.round((float) level + (float) level * spread));
        List<EnchantmentInstance> available = m_44817_(level, stack, treasure);
        if (!available.isEmpty()) {
            pick(random, available, list);
            while (random.m_188503_(50) <= level) {
                if (!list.isEmpty()) m_44862_(available, list.get(list.size() - 1));
                if (available.isEmpty()) break;
                pick(random, available, list);
                level /= 2;
            }
        }
        return list;
    }

    private static void pick(RandomSource random, List<EnchantmentInstance> from, List<EnchantmentInstance> into) {
        int total = 0;
        for (EnchantmentInstance e : from) total += e.weight();
        if (total <= 0) return;
        int r = random.m_188503_(total);
        for (EnchantmentInstance e : from) {
            r -= e.weight();
            if (r < 0) {
                into.add(e);
                return;
            }
        }
    }

    /** filterCompatibleEnchantments: drops from the list what cannot go with the given one */
    public static void m_44862_(List<EnchantmentInstance> list, EnchantmentInstance last) {
        Iterator<EnchantmentInstance> it = list.iterator();
        while (it.hasNext()) {
            if (!last.f_44947_.m_44695_(it.next().f_44947_)) it.remove();
        }
    }

    /** getAvailableEnchantmentResults: per enchantment, the highest level whose cost window holds the power */
    public static List<EnchantmentInstance> m_44817_(int power, ItemStack stack, boolean treasure) {
        List<EnchantmentInstance> list = new ArrayList<>();
        boolean book = stack.m_150930_(Items.f_42517_);
        for (Enchantment e : Enchantments.REGISTRY.values()) {
            if ((!e.m_6591_() || treasure) && e.m_6592_() && (e.canApplyAtEnchantingTable(stack) || (book && e.isAllowedOnBooks()))) {
                for (int i = e.m_6586_(); i > e.m_44702_() - 1; --i) {
                    if (power >= e.m_6183_(i) && power <= e.m_6175_(i)) {
                        list.add(new EnchantmentInstance(e, i));
                        break;
                    }
                }
            }
        }
        return list;
    }
}
