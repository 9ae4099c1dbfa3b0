// Stand-in host (not Minecraft or Forge code): the start of the stand-in game.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod named on the command line (e.g. com.valrano.qdc.ValraNo), prints what it
 * registered (blocks, items, block entity types, menu types, creative tabs, and the menu types
 * that have a screen, with the screen class each opens) and exits.
 */
public class Main {
    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: standin.Main <mod class, e.g. com.valrano.qdc.ValraNo>");
            System.exit(2);
        }
        Game.load(args[0]);
        String ns = Game.modId();
        System.out.println("loaded mod " + ns + " (" + args[0] + ")");
        print("block", ForgeRegistries.BLOCKS, ns);
        print("item", ForgeRegistries.ITEMS, ns);
        print("block_entity_type", ForgeRegistries.BLOCK_ENTITY_TYPES, ns);
        print("menu_type", ForgeRegistries.MENU_TYPES, ns);
        print("creative_tab", ForgeRegistries.byName(Game.CREATIVE_MODE_TAB), ns);
        // The screen class of each menu type, found as a player would: each of the mod's block
        // items is placed in a new game and right-clicked, and the screen that opens is read.
        Map<MenuType<?>, String> screenClass = new HashMap<>();
        for (ResourceLocation key : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(key);
            if (!key.m_135827_().equals(ns) || !(item instanceof BlockItem)) continue;
            Game g = Game.load(args[0]);
            BlockPos pos = new BlockPos(0, 64, 0);
            if (g.placeBlock(pos, item, Direction.NORTH) == null) continue;
            g.rightClick(pos);
            if (Minecraft.m_91087_().f_91080_ instanceof AbstractContainerScreen<?> screen)
                screenClass.putIfAbsent(screen.m_6262_().m_6772_(), screen.getClass().getName());
        }
        List<String> screens = new ArrayList<>();
        for (MenuType<?> type : MenuScreens.registeredTypes()) {
            ResourceLocation key = ForgeRegistries.MENU_TYPES.getKey(type);
            screens.add(key + " " + screenClass.getOrDefault(type, "(no block of the mod opens it)"));
        }
        screens.sort(null);
        for (String s : screens) System.out.println("screen " + s);
        System.out.println(screens.size() + " screens");
        System.exit(0);
    }

    private static <T> void print(String what, IForgeRegistry<T> registry, String ns) {
        int n = 0;
        for (ResourceLocation key : registry.getKeys()) {
            if (!key.m_135827_().equals(ns)) continue;
            System.out.println(what + " " + key);
            n++;
        }
        System.out.println(n + " " + what + (n == 1 ? "" : "s"));
    }
}
