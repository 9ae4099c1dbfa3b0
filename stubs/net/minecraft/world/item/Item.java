// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind. Its name is the key it is registered under in ForgeRegistries.ITEMS. */
public class Item implements ItemLike {
    /** BY_BLOCK: block -> its block item, filled by BlockItem's constructor (Block.m_5456_ reads it). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>(this);

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    /** asItem */
    @Override public Item m_5456_() { return this; }

    /** builtInRegistryHolder */
    public Holder.Reference<Item> m_204114_() { return builtInRegistryHolder; }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    /** getMaxDamage */
    public int m_41462_() { return maxDamage; }

    /** canBeDepleted: it has durability */
    public boolean m_41465_() { return maxDamage > 0; }

    /** Forge isDamageable(stack) */
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }

    /** Forge isRepairable(stack): damageable items can be repaired */
    public boolean isRepairable(ItemStack stack) { return isDamageable(stack); }

    /** getEnchantmentValue (enchantability); 0 = cannot be enchanted at a table */
    public int m_6473_() { return 0; }

    /** isEnchantable: single items with durability */
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }

    /** use: right click with the item in hand; passes by default */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Vanilla starts eating a food item here; this stub always passes.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** getDescriptionId: "item.<ns>.<path>" */
    public String m_5524_() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }

    /** getDescriptionId(stack) */
    public String m_5671_(ItemStack stack) { return m_5524_(); }

    /** getName(stack): the translatable name */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    /** The registry path, e.g. "wheat_seeds". */
    @Override public String toString() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? "unregistered_item" : key.m_135815_();
    }

    /** Item settings. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties() { }

        /** stacksTo */
        public Item.Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = size;
            return this;
        }

        /** defaultDurability: durability unless one was set */
        public Item.Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        /** durability: also makes the item unstackable */
        public Item.Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }
    }

    /** Host part: the English name that the language table gives an item key (vanilla en_us). */
    static void english(Item item, String name) {
        MutableComponent.LANGUAGE.put(item.m_5524_(), name);
    }
}
