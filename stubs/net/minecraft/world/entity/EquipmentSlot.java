// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(EquipmentSlot.Type.HAND, 0),
    /**
     * Real enum adds FEET, LEGS, CHEST, HEAD.
     */
    OFFHAND(EquipmentSlot.Type.HAND, 1);

    private final EquipmentSlot.Type type;
    private final int index;

    EquipmentSlot(EquipmentSlot.Type type, int index) {
        this.type = type;
        this.index = index;
    }

    /** getType */
    public EquipmentSlot.Type m_20743_() { return type; }

    /** getIndex: index within the hand list or the armour list */
    public int m_20749_() { return index; }

    public static enum Type {
        HAND,
        ARMOR;
    }
}
