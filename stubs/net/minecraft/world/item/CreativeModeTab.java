// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: icon and the items its generator shows. */
public class CreativeModeTab {
    /**
     * Called on every getIconItem here; vanilla calls it once and keeps the stack.
     */
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    CreativeModeTab(Builder builder) {
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /** Forge builder() */
    public static Builder builder() { return new Builder(); }

    /** getIconItem */
    public ItemStack m_40787_() { return iconGenerator.get(); }

    /** Host part: runs the display-items generator and returns the stacks the tab shows, in order. */
    public List<ItemStack> listDisplayItems() {
        List<ItemStack> shown = new ArrayList<>();
        // Duplicates and stack sizes other than 1 are accepted here; vanilla throws on both.
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(), (stack, visibility) -> shown.add(stack));
        return shown;
    }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    /** What the display-items generator is handed (feature flags and permissions in vanilla; nothing needed here). */
    public static final class ItemDisplayParameters {
        ItemDisplayParameters() { }
    }

    /** Makes the tab's item list. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    /** Collects the shown items. */
    @FunctionalInterface
    public interface Output {
        /** accept(stack, visibility) */
        void m_246267_(ItemStack stack, TabVisibility visibility);

        /** accept(stack) */
        default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }

        /** accept(item) */
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }

    public static class Builder {
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        Builder() { }

        /** title: no creative screen shows it in the stand-in */
        public Builder m_257941_(Component title) {
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
