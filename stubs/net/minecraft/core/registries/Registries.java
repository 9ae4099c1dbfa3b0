// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

/** Keys of the registries (minecraft:<name>). */
public class Registries {
    /** CREATIVE_MODE_TAB (SRG f_279569_): minecraft:creative_mode_tab */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ =
            ResourceKey.m_135788_(new ResourceLocation("minecraft", "creative_mode_tab"));
}
