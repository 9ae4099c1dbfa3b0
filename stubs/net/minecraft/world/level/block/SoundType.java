// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

/** The sounds of a block, here only a name, volume and pitch (no sound is played). */
public class SoundType {
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    /** METAL */
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType("glass", 1.0F, 1.0F);
    /** SAND */
    public static final SoundType f_56746_ = new SoundType("sand", 1.0F, 1.0F);

    private final String name;

    /** stand-in: named instead of taking sound events */
    public SoundType(String name, float volume, float pitch) {
        // Volume and pitch are discarded, while the game keeps them.
        this.name = name;
    }

    @Override
    public String toString() { return "SoundType{" + name + "}"; }
}
