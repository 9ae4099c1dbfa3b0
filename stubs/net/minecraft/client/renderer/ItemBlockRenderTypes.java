// Stand-in for Minecraft 1.20.1 / Forge 47 (not the real code): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

/** Which render layer each block is drawn in (solid unless set). */
public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    /** Forge: setRenderLayer */
    public static void setRenderLayer(Block block, RenderType type) {
        // Stored only; nothing here reads the layer back.
        LAYERS.put(block, type);
    }
}
