// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla items the mod names (and a few for the repairer / enchanter), each registered under
 * "minecraft:<registry name>" when this class is first touched. Spawn eggs pass no colours
 * (colours are for rendering only).
 */
public class Items {
    /** minecraft:air */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()), "Air");
    /** minecraft:sand */
    public static final Item f_41830_ = register("sand", new BlockItem(Blocks.f_49992_, new Item.Properties()), "Sand");
    /** minecraft:oak_log */
    public static final Item f_41837_ = register("oak_log", new BlockItem(Blocks.f_49999_, new Item.Properties()), "Oak Log");
    /** minecraft:spruce_log */
    public static final Item f_41838_ = register("spruce_log", new BlockItem(Blocks.f_50000_, new Item.Properties()), "Spruce Log");
    /** minecraft:birch_log */
    public static final Item f_41839_ = register("birch_log", new BlockItem(Blocks.f_50001_, new Item.Properties()), "Birch Log");
    /** minecraft:jungle_log */
    public static final Item f_41840_ = register("jungle_log", new BlockItem(Blocks.f_50002_, new Item.Properties()), "Jungle Log");
    /** minecraft:acacia_log */
    public static final Item f_41841_ = register("acacia_log", new BlockItem(Blocks.f_50003_, new Item.Properties()), "Acacia Log");
    /** minecraft:dark_oak_log */
    public static final Item f_41842_ = register("dark_oak_log", new BlockItem(Blocks.f_50004_, new Item.Properties()), "Dark Oak Log");
    /** minecraft:cherry_log */
    public static final Item f_271090_ = register("cherry_log", new BlockItem(Blocks.f_271170_, new Item.Properties()), "Cherry Log");
    /** minecraft:oak_sapling */
    public static final Item f_42799_ = register("oak_sapling", new BlockItem(Blocks.f_50746_, new Item.Properties()), "Oak Sapling");
    /** minecraft:spruce_sapling */
    public static final Item f_42800_ = register("spruce_sapling", new BlockItem(Blocks.f_50747_, new Item.Properties()), "Spruce Sapling");
    /** minecraft:birch_sapling */
    public static final Item f_42801_ = register("birch_sapling", new BlockItem(Blocks.f_50748_, new Item.Properties()), "Birch Sapling");
    /** minecraft:jungle_sapling */
    public static final Item f_41826_ = register("jungle_sapling", new BlockItem(Blocks.f_50749_, new Item.Properties()), "Jungle Sapling");
    /** minecraft:acacia_sapling */
    public static final Item f_41827_ = register("acacia_sapling", new BlockItem(Blocks.f_50750_, new Item.Properties()), "Acacia Sapling");
    /** minecraft:dark_oak_sapling */
    public static final Item f_41828_ = register("dark_oak_sapling", new BlockItem(Blocks.f_50751_, new Item.Properties()), "Dark Oak Sapling");
    /** minecraft:cherry_sapling */
    public static final Item f_271375_ = register("cherry_sapling", new BlockItem(Blocks.f_271334_, new Item.Properties()), "Cherry Sapling");
    /** minecraft:chest */
    public static final Item f_42009_ = register("chest", new BlockItem(Blocks.f_50087_, new Item.Properties()), "Chest");
    /** minecraft:stone */
    public static final Item f_41905_ = register("stone", new BlockItem(Blocks.f_50069_, new Item.Properties()), "Stone");
    /** minecraft:cobblestone */
    public static final Item f_42594_ = register("cobblestone", new BlockItem(Blocks.f_50652_, new Item.Properties()), "Cobblestone");
    /** minecraft:dirt */
    public static final Item f_42329_ = register("dirt", new BlockItem(Blocks.f_50493_, new Item.Properties()), "Dirt");
    /** minecraft:melon */
    public static final Item f_42028_ = register("melon", new BlockItem(Blocks.f_50186_, new Item.Properties()), "Melon");
    /** minecraft:pumpkin */
    public static final Item f_42046_ = register("pumpkin", new BlockItem(Blocks.f_50133_, new Item.Properties()), "Pumpkin");
    /** minecraft:wheat_seeds */
    public static final Item f_42404_ = register("wheat_seeds", new ItemNameBlockItem(Blocks.f_50092_, new Item.Properties()), "Wheat Seeds");
    /** minecraft:beetroot_seeds */
    public static final Item f_42733_ = register("beetroot_seeds", new ItemNameBlockItem(Blocks.f_50444_, new Item.Properties()), "Beetroot Seeds");
    /** minecraft:carrot */
    public static final Item f_42619_ = register("carrot", new ItemNameBlockItem(Blocks.f_50249_, new Item.Properties()), "Carrot");
    /** minecraft:potato */
    public static final Item f_42620_ = register("potato", new ItemNameBlockItem(Blocks.f_50250_, new Item.Properties()), "Potato");
    /** minecraft:melon_slice */
    public static final Item f_42575_ = register("melon_slice", new Item(new Item.Properties()), "Melon Slice");
    /** minecraft:wheat */
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()), "Wheat");
    /** minecraft:beetroot */
    public static final Item f_42732_ = register("beetroot", new Item(new Item.Properties()), "Beetroot");
    /** minecraft:coal */
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()), "Coal");
    /** minecraft:charcoal */
    public static final Item f_42414_ = register("charcoal", new Item(new Item.Properties()), "Charcoal");
    /** minecraft:bucket */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)), "Bucket");
    /** minecraft:oak_boat */
    public static final Item f_42453_ = register("oak_boat", new Item(new Item.Properties().m_41487_(1)), "Oak Boat");
    /** minecraft:acacia_boat */
    public static final Item f_42745_ = register("acacia_boat", new Item(new Item.Properties().m_41487_(1)), "Acacia Boat");
    /** minecraft:leather_boots */
    public static final Item f_42463_ = register("leather_boots", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties()), "Leather Boots");
    /** minecraft:iron_boots */
    public static final Item f_42471_ = register("iron_boots", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties()), "Iron Boots");
    /** minecraft:diamond_boots */
    public static final Item f_42475_ = register("diamond_boots", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, new Item.Properties()), "Diamond Boots");
    /** minecraft:golden_boots */
    public static final Item f_42479_ = register("golden_boots", new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, new Item.Properties()), "Golden Boots");
    /** minecraft:netherite_boots */
    public static final Item f_42483_ = register("netherite_boots", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, new Item.Properties()), "Netherite Boots");
    /** minecraft:diamond_sword */
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()), "Diamond Sword");
    /** minecraft:diamond_pickaxe */
    public static final Item f_42390_ = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, new Item.Properties()), "Diamond Pickaxe");
    /** minecraft:egg */
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)), "Egg");
    /** minecraft:cod */
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()), "Raw Cod");
    /** minecraft:salmon */
    public static final Item f_42527_ = register("salmon", new Item(new Item.Properties()), "Raw Salmon");
    /** minecraft:tropical_fish */
    public static final Item f_42528_ = register("tropical_fish", new Item(new Item.Properties()), "Tropical Fish");
    /** minecraft:pufferfish */
    public static final Item f_42529_ = register("pufferfish", new Item(new Item.Properties()), "Pufferfish");
    /** minecraft:book */
    public static final Item f_42517_ = register("book", new BookItem(new Item.Properties()), "Book");
    /** minecraft:enchanted_book */
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)), "Enchanted Book");
    /** minecraft:potion */
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)), "Potion");
    /** minecraft:bat_spawn_egg */
    public static final Item f_42547_ = register("bat_spawn_egg", new SpawnEggItem(EntityType.f_20549_, 0, 0, new Item.Properties()), "Bat Spawn Egg");
    /** minecraft:bee_spawn_egg */
    public static final Item f_42548_ = register("bee_spawn_egg", new SpawnEggItem(EntityType.f_20550_, 0, 0, new Item.Properties()), "Bee Spawn Egg");
    /** minecraft:blaze_spawn_egg */
    public static final Item f_42549_ = register("blaze_spawn_egg", new SpawnEggItem(EntityType.f_20551_, 0, 0, new Item.Properties()), "Blaze Spawn Egg");
    /** minecraft:camel_spawn_egg */
    public static final Item f_243767_ = register("camel_spawn_egg", new SpawnEggItem(EntityType.f_243976_, 0, 0, new Item.Properties()), "Camel Spawn Egg");
    /** minecraft:cat_spawn_egg */
    public static final Item f_42550_ = register("cat_spawn_egg", new SpawnEggItem(EntityType.f_20553_, 0, 0, new Item.Properties()), "Cat Spawn Egg");
    /** minecraft:cave_spider_spawn_egg */
    public static final Item f_42551_ = register("cave_spider_spawn_egg", new SpawnEggItem(EntityType.f_20554_, 0, 0, new Item.Properties()), "Cave Spider Spawn Egg");
    /** minecraft:chicken_spawn_egg */
    public static final Item f_42552_ = register("chicken_spawn_egg", new SpawnEggItem(EntityType.f_20555_, 0, 0, new Item.Properties()), "Chicken Spawn Egg");
    /** minecraft:cod_spawn_egg */
    public static final Item f_42553_ = register("cod_spawn_egg", new SpawnEggItem(EntityType.f_20556_, 0, 0, new Item.Properties()), "Cod Spawn Egg");
    /** minecraft:cow_spawn_egg */
    public static final Item f_42554_ = register("cow_spawn_egg", new SpawnEggItem(EntityType.f_20557_, 0, 0, new Item.Properties()), "Cow Spawn Egg");
    /** minecraft:creeper_spawn_egg */
    public static final Item f_42555_ = register("creeper_spawn_egg", new SpawnEggItem(EntityType.f_20558_, 0, 0, new Item.Properties()), "Creeper Spawn Egg");
    /** minecraft:dolphin_spawn_egg */
    public static final Item f_42556_ = register("dolphin_spawn_egg", new SpawnEggItem(EntityType.f_20559_, 0, 0, new Item.Properties()), "Dolphin Spawn Egg");
    /** minecraft:donkey_spawn_egg */
    public static final Item f_42557_ = register("donkey_spawn_egg", new SpawnEggItem(EntityType.f_20560_, 0, 0, new Item.Properties()), "Donkey Spawn Egg");
    /** minecraft:drowned_spawn_egg */
    public static final Item f_42558_ = register("drowned_spawn_egg", new SpawnEggItem(EntityType.f_20562_, 0, 0, new Item.Properties()), "Drowned Spawn Egg");
    /** minecraft:elder_guardian_spawn_egg */
    public static final Item f_42559_ = register("elder_guardian_spawn_egg", new SpawnEggItem(EntityType.f_20563_, 0, 0, new Item.Properties()), "Elder Guardian Spawn Egg");
    /** minecraft:enderman_spawn_egg */
    public static final Item f_42560_ = register("enderman_spawn_egg", new SpawnEggItem(EntityType.f_20566_, 0, 0, new Item.Properties()), "Enderman Spawn Egg");
    /** minecraft:endermite_spawn_egg */
    public static final Item f_42561_ = register("endermite_spawn_egg", new SpawnEggItem(EntityType.f_20567_, 0, 0, new Item.Properties()), "Endermite Spawn Egg");
    /** minecraft:evoker_spawn_egg */
    public static final Item f_42562_ = register("evoker_spawn_egg", new SpawnEggItem(EntityType.f_20568_, 0, 0, new Item.Properties()), "Evoker Spawn Egg");
    /** minecraft:fox_spawn_egg */
    public static final Item f_42563_ = register("fox_spawn_egg", new SpawnEggItem(EntityType.f_20452_, 0, 0, new Item.Properties()), "Fox Spawn Egg");
    /** minecraft:ghast_spawn_egg */
    public static final Item f_42564_ = register("ghast_spawn_egg", new SpawnEggItem(EntityType.f_20453_, 0, 0, new Item.Properties()), "Ghast Spawn Egg");
    /** minecraft:guardian_spawn_egg */
    public static final Item f_42565_ = register("guardian_spawn_egg", new SpawnEggItem(EntityType.f_20455_, 0, 0, new Item.Properties()), "Guardian Spawn Egg");
    /** minecraft:hoglin_spawn_egg */
    public static final Item f_42566_ = register("hoglin_spawn_egg", new SpawnEggItem(EntityType.f_20456_, 0, 0, new Item.Properties()), "Hoglin Spawn Egg");
    /** minecraft:horse_spawn_egg */
    public static final Item f_42567_ = register("horse_spawn_egg", new SpawnEggItem(EntityType.f_20457_, 0, 0, new Item.Properties()), "Horse Spawn Egg");
    /** minecraft:husk_spawn_egg */
    public static final Item f_42621_ = register("husk_spawn_egg", new SpawnEggItem(EntityType.f_20458_, 0, 0, new Item.Properties()), "Husk Spawn Egg");
    /** minecraft:llama_spawn_egg */
    public static final Item f_42622_ = register("llama_spawn_egg", new SpawnEggItem(EntityType.f_20466_, 0, 0, new Item.Properties()), "Llama Spawn Egg");
    /** minecraft:magma_cube_spawn_egg */
    public static final Item f_42623_ = register("magma_cube_spawn_egg", new SpawnEggItem(EntityType.f_20468_, 0, 0, new Item.Properties()), "Magma Cube Spawn Egg");
    /** minecraft:mooshroom_spawn_egg */
    public static final Item f_42624_ = register("mooshroom_spawn_egg", new SpawnEggItem(EntityType.f_20504_, 0, 0, new Item.Properties()), "Mooshroom Spawn Egg");
    /** minecraft:mule_spawn_egg */
    public static final Item f_42625_ = register("mule_spawn_egg", new SpawnEggItem(EntityType.f_20503_, 0, 0, new Item.Properties()), "Mule Spawn Egg");
    /** minecraft:ocelot_spawn_egg */
    public static final Item f_42626_ = register("ocelot_spawn_egg", new SpawnEggItem(EntityType.f_20505_, 0, 0, new Item.Properties()), "Ocelot Spawn Egg");
    /** minecraft:panda_spawn_egg */
    public static final Item f_42627_ = register("panda_spawn_egg", new SpawnEggItem(EntityType.f_20507_, 0, 0, new Item.Properties()), "Panda Spawn Egg");
    /** minecraft:parrot_spawn_egg */
    public static final Item f_42628_ = register("parrot_spawn_egg", new SpawnEggItem(EntityType.f_20508_, 0, 0, new Item.Properties()), "Parrot Spawn Egg");
    /** minecraft:phantom_spawn_egg */
    public static final Item f_42629_ = register("phantom_spawn_egg", new SpawnEggItem(EntityType.f_20509_, 0, 0, new Item.Properties()), "Phantom Spawn Egg");
    /** minecraft:pig_spawn_egg */
    public static final Item f_42630_ = register("pig_spawn_egg", new SpawnEggItem(EntityType.f_20510_, 0, 0, new Item.Properties()), "Pig Spawn Egg");
    /** minecraft:piglin_spawn_egg */
    public static final Item f_42631_ = register("piglin_spawn_egg", new SpawnEggItem(EntityType.f_20511_, 0, 0, new Item.Properties()), "Piglin Spawn Egg");
    /** minecraft:piglin_brute_spawn_egg */
    public static final Item f_42632_ = register("piglin_brute_spawn_egg", new SpawnEggItem(EntityType.f_20512_, 0, 0, new Item.Properties()), "Piglin Brute Spawn Egg");
    /** minecraft:pillager_spawn_egg */
    public static final Item f_42633_ = register("pillager_spawn_egg", new SpawnEggItem(EntityType.f_20513_, 0, 0, new Item.Properties()), "Pillager Spawn Egg");
    /** minecraft:polar_bear_spawn_egg */
    public static final Item f_42634_ = register("polar_bear_spawn_egg", new SpawnEggItem(EntityType.f_20514_, 0, 0, new Item.Properties()), "Polar Bear Spawn Egg");
    /** minecraft:pufferfish_spawn_egg */
    public static final Item f_42635_ = register("pufferfish_spawn_egg", new SpawnEggItem(EntityType.f_20516_, 0, 0, new Item.Properties()), "Pufferfish Spawn Egg");
    /** minecraft:rabbit_spawn_egg */
    public static final Item f_42636_ = register("rabbit_spawn_egg", new SpawnEggItem(EntityType.f_20517_, 0, 0, new Item.Properties()), "Rabbit Spawn Egg");
    /** minecraft:ravager_spawn_egg */
    public static final Item f_42637_ = register("ravager_spawn_egg", new SpawnEggItem(EntityType.f_20518_, 0, 0, new Item.Properties()), "Ravager Spawn Egg");
    /** minecraft:salmon_spawn_egg */
    public static final Item f_42638_ = register("salmon_spawn_egg", new SpawnEggItem(EntityType.f_20519_, 0, 0, new Item.Properties()), "Salmon Spawn Egg");
    /** minecraft:sheep_spawn_egg */
    public static final Item f_42639_ = register("sheep_spawn_egg", new SpawnEggItem(EntityType.f_20520_, 0, 0, new Item.Properties()), "Sheep Spawn Egg");
    /** minecraft:shulker_spawn_egg */
    public static final Item f_42640_ = register("shulker_spawn_egg", new SpawnEggItem(EntityType.f_20521_, 0, 0, new Item.Properties()), "Shulker Spawn Egg");
    /** minecraft:silverfish_spawn_egg */
    public static final Item f_42641_ = register("silverfish_spawn_egg", new SpawnEggItem(EntityType.f_20523_, 0, 0, new Item.Properties()), "Silverfish Spawn Egg");
    /** minecraft:skeleton_spawn_egg */
    public static final Item f_42642_ = register("skeleton_spawn_egg", new SpawnEggItem(EntityType.f_20524_, 0, 0, new Item.Properties()), "Skeleton Spawn Egg");
    /** minecraft:skeleton_horse_spawn_egg */
    public static final Item f_42643_ = register("skeleton_horse_spawn_egg", new SpawnEggItem(EntityType.f_20525_, 0, 0, new Item.Properties()), "Skeleton Horse Spawn Egg");
    /** minecraft:slime_spawn_egg */
    public static final Item f_42644_ = register("slime_spawn_egg", new SpawnEggItem(EntityType.f_20526_, 0, 0, new Item.Properties()), "Slime Spawn Egg");
    /** minecraft:spider_spawn_egg */
    public static final Item f_42645_ = register("spider_spawn_egg", new SpawnEggItem(EntityType.f_20479_, 0, 0, new Item.Properties()), "Spider Spawn Egg");
    /** minecraft:squid_spawn_egg */
    public static final Item f_42646_ = register("squid_spawn_egg", new SpawnEggItem(EntityType.f_20480_, 0, 0, new Item.Properties()), "Squid Spawn Egg");
    /** minecraft:stray_spawn_egg */
    public static final Item f_42595_ = register("stray_spawn_egg", new SpawnEggItem(EntityType.f_20481_, 0, 0, new Item.Properties()), "Stray Spawn Egg");
    /** minecraft:strider_spawn_egg */
    public static final Item f_42596_ = register("strider_spawn_egg", new SpawnEggItem(EntityType.f_20482_, 0, 0, new Item.Properties()), "Strider Spawn Egg");
    /** minecraft:tropical_fish_spawn_egg */
    public static final Item f_42598_ = register("tropical_fish_spawn_egg", new SpawnEggItem(EntityType.f_20489_, 0, 0, new Item.Properties()), "Tropical Fish Spawn Egg");
    /** minecraft:turtle_spawn_egg */
    public static final Item f_42599_ = register("turtle_spawn_egg", new SpawnEggItem(EntityType.f_20490_, 0, 0, new Item.Properties()), "Turtle Spawn Egg");
    /** minecraft:vex_spawn_egg */
    public static final Item f_42600_ = register("vex_spawn_egg", new SpawnEggItem(EntityType.f_20491_, 0, 0, new Item.Properties()), "Vex Spawn Egg");
    /** minecraft:vindicator_spawn_egg */
    public static final Item f_42602_ = register("vindicator_spawn_egg", new SpawnEggItem(EntityType.f_20493_, 0, 0, new Item.Properties()), "Vindicator Spawn Egg");
    /** minecraft:witch_spawn_egg */
    public static final Item f_42604_ = register("witch_spawn_egg", new SpawnEggItem(EntityType.f_20495_, 0, 0, new Item.Properties()), "Witch Spawn Egg");
    /** minecraft:wither_skeleton_spawn_egg */
    public static final Item f_42605_ = register("wither_skeleton_spawn_egg", new SpawnEggItem(EntityType.f_20497_, 0, 0, new Item.Properties()), "Wither Skeleton Spawn Egg");
    /** minecraft:wolf_spawn_egg */
    public static final Item f_42606_ = register("wolf_spawn_egg", new SpawnEggItem(EntityType.f_20499_, 0, 0, new Item.Properties()), "Wolf Spawn Egg");
    /** minecraft:zoglin_spawn_egg */
    public static final Item f_42607_ = register("zoglin_spawn_egg", new SpawnEggItem(EntityType.f_20500_, 0, 0, new Item.Properties()), "Zoglin Spawn Egg");
    /** minecraft:zombie_spawn_egg */
    public static final Item f_42608_ = register("zombie_spawn_egg", new SpawnEggItem(EntityType.f_20501_, 0, 0, new Item.Properties()), "Zombie Spawn Egg");
    /** minecraft:zombie_horse_spawn_egg */
    public static final Item f_42609_ = register("zombie_horse_spawn_egg", new SpawnEggItem(EntityType.f_20502_, 0, 0, new Item.Properties()), "Zombie Horse Spawn Egg");
    /** minecraft:zombie_villager_spawn_egg */
    public static final Item f_42610_ = register("zombie_villager_spawn_egg", new SpawnEggItem(EntityType.f_20530_, 0, 0, new Item.Properties()), "Zombie Villager Spawn Egg");
    /** minecraft:zombified_piglin_spawn_egg */
    public static final Item f_42611_ = register("zombified_piglin_spawn_egg", new SpawnEggItem(EntityType.f_20531_, 0, 0, new Item.Properties()), "Zombified Piglin Spawn Egg");

    /** Registered without a field here; found through the item registry. */
    static {
        register("redstone_block", new BlockItem(Blocks.f_50330_, new Item.Properties()), "Redstone Block");
        register("diamond", new Item(new Item.Properties()), "Diamond");
    }

    private static <T extends Item> T register(String name, T item, String english) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        // Item.english exists only in this stub and stores the English name on the item itself,
        // unlike Minecraft, where items hold no display name and the shown name comes from the
        // item's translation key, looked up in the loaded language files.
        Item.english(item, english);
        return item;
    }
}
