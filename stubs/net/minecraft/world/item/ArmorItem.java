// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

/** A piece of armour (ARMOR enchantments): durability from material and type. */
public class ArmorItem extends Item {
    /** The armour slot kinds, with vanilla's base durability. */
    public enum Type {
        /**
         * Vanilla also has helmet, chestplate, leggings.
         */
        BOOTS(13);

        final int health;

        Type(int health) { this.health = health; }
    }

    private final ArmorMaterials material;
    private final Type type;

    public ArmorItem(ArmorMaterials material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    /** getType */
    public Type m_266204_() { return type; }

    @Override public int m_6473_() { return material.m_6646_(); }
}
