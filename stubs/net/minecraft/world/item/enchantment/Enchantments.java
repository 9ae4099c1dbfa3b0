// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

/** A few real enchantments with vanilla's numbers, registered as "minecraft:<name>". */
public class Enchantments {
    /** Host part: the enchantment registry (id -> enchantment), in registration order. */
    public static final Map<ResourceLocation, Enchantment> REGISTRY = new LinkedHashMap<>();

    static {
        for (int i = 1; i <= 10; i++) {
            MutableComponent.LANGUAGE.put("enchantment.level." + i, new String[]{"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"}[i - 1]);
        }
    }

    /** The registrations: the enchanter finds them through REGISTRY. */
    static {
        register("protection", "Protection", new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, 4,
                l -> 1 + (l - 1) * 11, l -> 1 + (l - 1) * 11 + 11, false, "protection"));
        register("sharpness", "Sharpness", new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, 5,
                l -> 1 + (l - 1) * 11, l -> 1 + (l - 1) * 11 + 20, false, "damage"));
        register("smite", "Smite", new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 5,
                l -> 5 + (l - 1) * 8, l -> 5 + (l - 1) * 8 + 20, false, "damage"));
        register("knockback", "Knockback", new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 2,
                l -> 5 + 20 * (l - 1), l -> 1 + l * 10 + 50, false, null));
        register("fire_aspect", "Fire Aspect", new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 2,
                l -> 10 + 20 * (l - 1), l -> 1 + l * 10 + 50, false, null));
        register("efficiency", "Efficiency", new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.DIGGER, 5,
                l -> 1 + 10 * (l - 1), l -> 1 + l * 10 + 50, false, null));
        register("silk_touch", "Silk Touch", new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1,
                l -> 15, l -> 1 + l * 10 + 50, false, "drops"));
        register("unbreaking", "Unbreaking", new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3,
                l -> 5 + (l - 1) * 8, l -> 1 + l * 10 + 50, false, null));
        register("fortune", "Fortune", new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, 3,
                l -> 15 + (l - 1) * 9, l -> 1 + l * 10 + 50, false, "drops"));
        register("mending", "Mending", new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, 1,
                l -> l * 25, l -> l * 25 + 50, true, null));
    }

    private static void register(String name, String english, Enchantment e) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        e.descriptionId = "enchantment.minecraft." + name;
        // This stub writes each English name straight into the language map when the enchantment
        // is registered, whereas Minecraft takes these names from its language files.
        MutableComponent.LANGUAGE.put(e.descriptionId, english);
        REGISTRY.put(id, e);
    }
}
