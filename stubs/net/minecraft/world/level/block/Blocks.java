// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and its tests use; each registers itself as minecraft:<name>. */
public class Blocks {
    /** air */
    public static final Block f_50016_ = m_50795_("air", new AirBlock(props().m_60910_()));
    /** stone */
    public static final Block f_50069_ = m_50795_("stone", new Block(props().m_60913_(1.5F, 6.0F).m_60999_()));
    /** cobblestone */
    public static final Block f_50652_ = m_50795_("cobblestone", new Block(props().m_60913_(2.0F, 6.0F).m_60999_()));
    /** grass_block */
    public static final Block f_50440_ = m_50795_("grass_block", new Block(props().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** dirt */
    public static final Block f_50493_ = m_50795_("dirt", new Block(props().m_60978_(0.5F)));
    /** sand */
    public static final Block f_49992_ = m_50795_("sand", new Block(props().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    /** water (a still source) */
    public static final Block f_49990_ = m_50795_("water", new LiquidBlock(props().m_60910_().m_60978_(100.0F)));
    /** farmland */
    public static final Block f_50093_ = m_50795_("farmland", new Block(props().m_60978_(0.6F)));
    /** chest */
    public static final Block f_50087_ = m_50795_("chest", new ChestBlock(props().m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
    /** redstone_block */
    public static final Block f_50330_ = m_50795_("redstone_block", new PoweredBlock(props().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_).m_60999_()));
    /** quartz_block */
    public static final Block f_50333_ = m_50795_("quartz_block", new Block(props().m_60978_(0.8F).m_60999_()));
    /** wheat */
    public static final Block f_50092_ = m_50795_("wheat", new CropBlock(crop()));
    /** carrots */
    public static final Block f_50249_ = m_50795_("carrots", new CarrotBlock(crop()));
    /** potatoes */
    public static final Block f_50250_ = m_50795_("potatoes", new PotatoBlock(crop()));
    /** beetroots */
    public static final Block f_50444_ = m_50795_("beetroots", new BeetrootBlock(crop()));
    /** melon */
    public static final Block f_50186_ = m_50795_("melon", new MelonBlock(props().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
    /** pumpkin */
    public static final Block f_50133_ = m_50795_("pumpkin", new Block(props().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
    /** oak_log */
    public static final Block f_49999_ = m_50795_("oak_log", log());
    /** spruce_log */
    public static final Block f_50000_ = m_50795_("spruce_log", log());
    /** birch_log */
    public static final Block f_50001_ = m_50795_("birch_log", log());
    /** jungle_log */
    public static final Block f_50002_ = m_50795_("jungle_log", log());
    /** acacia_log */
    public static final Block f_50003_ = m_50795_("acacia_log", log());
    /** dark_oak_log */
    public static final Block f_50004_ = m_50795_("dark_oak_log", log());
    /** cherry_log */
    public static final Block f_271170_ = m_50795_("cherry_log", log());
    /** oak_sapling */
    public static final Block f_50746_ = m_50795_("oak_sapling", sapling());
    /** spruce_sapling */
    public static final Block f_50747_ = m_50795_("spruce_sapling", sapling());
    /** birch_sapling */
    public static final Block f_50748_ = m_50795_("birch_sapling", sapling());
    /** jungle_sapling */
    public static final Block f_50749_ = m_50795_("jungle_sapling", sapling());
    /** acacia_sapling */
    public static final Block f_50750_ = m_50795_("acacia_sapling", sapling());
    /** dark_oak_sapling */
    public static final Block f_50751_ = m_50795_("dark_oak_sapling", sapling());
    /** cherry_sapling */
    public static final Block f_271334_ = m_50795_("cherry_sapling", sapling());

    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.m_284310_();
    }

    /**
     * Vanilla crops use SoundType.CROP; this stub gives wheat, carrots, potatoes and beetroots the
     * grass sound instead.
     */
    private static BlockBehaviour.Properties crop() {
        return props().m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_);
    }

    /**
     * Vanilla logs are RotatedPillarBlock with an axis property; this stub makes a plain Block, so
     * a log state carries no axis and placing it does not turn it to the clicked face.
     */
    private static Block log() {
        return new Block(props().m_60978_(2.0F).m_60918_(SoundType.f_56736_));
    }

    /**
     * Vanilla saplings are SaplingBlock, with a stage property, and grow into trees; this stub
     * returns a plain Block with no stage and no tree growth.
     */
    private static Block sapling() {
        return new Block(props().m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_));
    }

    /** register */
    private static Block m_50795_(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
