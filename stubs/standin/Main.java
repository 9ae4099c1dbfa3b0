// Stand-in host (not Minecraft or Forge code): the start of the stand-in game.
package standin;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod named on the command line (e.g. com.valrano.qdc.ValraNo), prints what it
 * registered (blocks, items, block entity types, menu types, creative tabs, and the menu types
 * that have a screen) and exits.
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
        List<String> screens = new ArrayList<>();
        for (MenuType<?> type : MenuScreens.registeredTypes()) {
            ResourceLocation key = ForgeRegistries.MENU_TYPES.getKey(type);
            screens.add(String.valueOf(key));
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
