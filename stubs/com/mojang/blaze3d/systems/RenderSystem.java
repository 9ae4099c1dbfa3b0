// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

/** Render state; nothing is rendered in the stand-in, so these do nothing. */
public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
