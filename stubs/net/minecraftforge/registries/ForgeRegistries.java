// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The game's registries. Creating them does not touch Blocks or Items. */
public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");

    private static <V> IForgeRegistry<V> make(String path) {
        ForgeRegistry<V> reg = new ForgeRegistry<>(new ResourceLocation("minecraft", path));
        ALL.put(reg.getRegistryName(), reg);
        return reg;
    }

    /** host part: the registry with this name (e.g. minecraft:creative_mode_tab), made on first ask. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> IForgeRegistry<V> byName(ResourceLocation name) {
        ForgeRegistry<?> reg = ALL.get(name);
        if (reg == null) {
            reg = new ForgeRegistry<>(name);
            ALL.put(name, reg);
        }
        return (IForgeRegistry<V>) reg;
    }
}
