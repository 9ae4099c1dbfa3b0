// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

/**
 * Empty here; Forge's declares serializeNBT and deserializeNBT.
 */
public interface INBTSerializable<T extends Tag> {
}
