// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Drawing for screens. Nothing is painted: strings, items and textures are recorded in public
 * lists, and a texture whose assets/&lt;namespace&gt;/&lt;path&gt; is not on the classpath fails loudly.
 */
public class GuiGraphics {
    /** host part: every string drawn, in order. */
    public final List<String> strings = new ArrayList<>();
    /** host part: the colour (0xRRGGBB, alpha dropped) of each drawn string, same order as strings. */
    public final List<Integer> colors = new ArrayList<>();
    /** host part: every texture blitted, in order. */
    public final List<ResourceLocation> textures = new ArrayList<>();
    /** host part: every item drawn, in order. */
    public final List<ItemStack> items = new ArrayList<>();

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        checkTexture(texture);
        textures.add(texture);
    }

    /** drawString(font, text, x, y, color, dropShadow); returns the x where the text ends. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        strings.add(text);
        colors.add(color & 0xFFFFFF);
        return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
    }

    /** drawString(font, component, x, y, color, dropShadow) */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return m_280056_(font, text.getString(), x, y, color, dropShadow);
    }

    /** drawCenteredString(font, component, centerX, y, color) */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        String s = text.getString();
        m_280056_(font, s, centerX - font.m_92895_(s) / 2, y, color, true);
    }

    /** renderFakeItem(stack, x, y) */
    public void m_280203_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            items.add(stack);
        }
    }

    /** renderTooltip(font, stack, x, y): the item's name. */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        // The game draws every tooltip line of the stack in a box, not only its name.
        m_280056_(font, stack.m_41611_().getString(), x + 12, y - 12, 0xFFFFFF, true);
    }

    /** host part: true if some drawn string contains the text. */
    public boolean drew(String text) {
        for (String s : strings) {
            if (s.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void checkTexture(ResourceLocation texture) {
        String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = GuiGraphics.class.getClassLoader();
        }
        // The game logs a missing texture and draws its missing-texture pattern; this stub throws
        // instead.
        if (loader.getResource(path) == null && GuiGraphics.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + texture + ": " + path + " is not on the classpath");
        }
    }
}
