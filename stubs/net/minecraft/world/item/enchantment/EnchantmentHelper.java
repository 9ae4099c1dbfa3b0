// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Enchantments in NBT ({id: "ns:path", lvl: short} entries) and the random pick of an enchanting table. */
public class EnchantmentHelper {
    /** storeEnchantment: a new entry */
    public static CompoundTag m_182443_(@Nullable ResourceLocation id, int level) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(id));
        m_182440_(entry, level);
        return entry;
    }

    /** setEnchantmentLevel */
    public static void m_182440_(CompoundTag entry, int level) {
        entry.m_128376_("lvl", (short) level);
    }

    /** getEnchantmentLevel, kept within 0..255 */
    public static int m_182438_(CompoundTag entry) {
        int level = entry.m_128451_("lvl");
        return level < 0 ? 0 : Math.min(level, 255);
    }

    /** getEnchantmentId: the name it is registered under */
    @Nullable
    public static ResourceLocation m_182432_(Enchantment enchantment) {
        for (ResourceLocation id : Enchantments.REGISTRY.keySet()) {
            if (Enchantments.REGISTRY.get(id) == enchantment) return id;
        }
        return null;
    }

    /** getEnchantmentId(entry) */
    @Nullable
    public static ResourceLocation m_182446_(CompoundTag entry) {
        return ResourceLocation.m_135820_(entry.m_128461_("id"));
    }

    /** getEnchantments: what an enchanted book stores, or what is on any other stack; unknown ids are skipped */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        ListTag entries = stack.m_150930_(Items.f_42690_) ? EnchantedBookItem.m_41163_(stack) : stack.m_41785_();
        Map<Enchantment, Integer> found = new LinkedHashMap<>();
        for (int i = 0; i < entries.size(); i++) {
            CompoundTag entry = entries.m_128728_(i);
            ResourceLocation id = m_182446_(entry);
            Enchantment enchantment = id == null ? null : Enchantments.REGISTRY.get(id);
            if (enchantment != null) found.put(enchantment, m_182438_(entry));
        }
        return found;
    }

    /**
     * selectEnchantment: enchantments for the stack at an enchanting level. The item's enchantability
     * raises the level by a random amount (an item without any gets nothing). Each enchantment that
     * fits the item (any for a book; treasure ones only when asked) is offered at its highest level
     * whose cost range holds the level. One is drawn by rarity weight; while a roll of 0..49 stays
     * within the level, another is drawn from those that go with all drawn so far, the level
     * halving each time. A higher level thus gives more and stronger enchantments.
     */
    public static List<EnchantmentInstance> m_220297_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        List<EnchantmentInstance> chosen = new ArrayList<>();
        int enchantability = stack.getEnchantmentValue();
        if (enchantability <= 0) return chosen;
        // Minecraft adds two rolls of 0..enchantability/4, then scales by a random 15% either way;
        // this stub makes one roll and no spread.
        int power = level + 1 + random.m_188503_(enchantability / 2 + 1);

        List<EnchantmentInstance> offered = new ArrayList<>();
        boolean book = stack.m_150930_(Items.f_42517_);
        for (Enchantment enchantment : Enchantments.REGISTRY.values()) {
            if (enchantment.m_6591_() && !treasure || !enchantment.m_6592_()) continue;
            if (!enchantment.canApplyAtEnchantingTable(stack) && !(book && enchantment.isAllowedOnBooks())) continue;
            for (int l = enchantment.m_6586_(); l >= enchantment.m_44702_(); l--) {
                if (enchantment.m_6183_(l) <= power && power <= enchantment.m_6175_(l)) {
                    offered.add(new EnchantmentInstance(enchantment, l));
                    break;
                }
            }
        }

        while (!offered.isEmpty()) {
            EnchantmentInstance drawn = drawByWeight(random, offered);
            chosen.add(drawn);
            offered.removeIf(other -> !drawn.f_44947_.m_44695_(other.f_44947_));
            if (random.m_188503_(50) > power) break;
            power /= 2;
        }
        return chosen;
    }

    private static EnchantmentInstance drawByWeight(RandomSource random, List<EnchantmentInstance> offered) {
        int total = 0;
        for (EnchantmentInstance e : offered) total += e.weight();
        int roll = random.m_188503_(total);
        for (EnchantmentInstance e : offered) {
            roll -= e.weight();
            if (roll < 0) return e;
        }
        throw new IllegalStateException("weights changed while drawing");
    }
}
