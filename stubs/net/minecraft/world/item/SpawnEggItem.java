// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/** A spawn egg of one entity type (the colours are for rendering only and are not kept). */
public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_ID = new IdentityHashMap<>();

    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        BY_ID.put(type, this);
    }

    /** getType: the type named in the tag's EntityTag.id if it is a known one, else the egg's own */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        if (tag != null && tag.m_128425_("EntityTag", Tag.TAG_COMPOUND)) {
            CompoundTag entityTag = tag.m_128469_("EntityTag");
            if (entityTag.m_128425_("id", Tag.TAG_STRING)) {
                ResourceLocation id = ResourceLocation.m_135820_(entityTag.m_128461_("id"));
                // Only types that own an egg are found, whereas Minecraft accepts any registered
                // entity type.
                for (EntityType<?> t : BY_ID.keySet()) {
                    if (EntityType.m_20613_(t).equals(id)) return t;
                }
            }
        }
        return defaultType;
    }
}
