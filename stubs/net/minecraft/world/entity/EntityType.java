// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;

/** An entity type: its registry name ("minecraft:<name>") and the factory that makes its entities. */
public class EntityType<T extends Entity> {
    /** Every type made so far, by registry name (stands in for the built-in entity type registry). */
    private static final Map<ResourceLocation, EntityType<?>> BY_KEY = new LinkedHashMap<>();

    public static final EntityType<Bat> f_20549_ = m_20634_("bat", Bat::new); // bat
    public static final EntityType<Bee> f_20550_ = m_20634_("bee", Bee::new); // bee
    public static final EntityType<Blaze> f_20551_ = m_20634_("blaze", Blaze::new); // blaze
    public static final EntityType<Camel> f_243976_ = m_20634_("camel", Camel::new); // camel
    public static final EntityType<Cat> f_20553_ = m_20634_("cat", Cat::new); // cat
    public static final EntityType<CaveSpider> f_20554_ = m_20634_("cave_spider", CaveSpider::new); // cave_spider
    public static final EntityType<Chicken> f_20555_ = m_20634_("chicken", Chicken::new); // chicken
    public static final EntityType<Cod> f_20556_ = m_20634_("cod", Cod::new); // cod
    public static final EntityType<Cow> f_20557_ = m_20634_("cow", Cow::new); // cow
    public static final EntityType<Creeper> f_20558_ = m_20634_("creeper", Creeper::new); // creeper
    public static final EntityType<Dolphin> f_20559_ = m_20634_("dolphin", Dolphin::new); // dolphin
    public static final EntityType<Donkey> f_20560_ = m_20634_("donkey", Donkey::new); // donkey
    public static final EntityType<Drowned> f_20562_ = m_20634_("drowned", Drowned::new); // drowned
    public static final EntityType<ElderGuardian> f_20563_ = m_20634_("elder_guardian", ElderGuardian::new); // elder_guardian
    public static final EntityType<EnderMan> f_20566_ = m_20634_("enderman", EnderMan::new); // enderman
    public static final EntityType<Endermite> f_20567_ = m_20634_("endermite", Endermite::new); // endermite
    public static final EntityType<Evoker> f_20568_ = m_20634_("evoker", Evoker::new); // evoker
    public static final EntityType<Fox> f_20452_ = m_20634_("fox", Fox::new); // fox
    public static final EntityType<Ghast> f_20453_ = m_20634_("ghast", Ghast::new); // ghast
    public static final EntityType<Guardian> f_20455_ = m_20634_("guardian", Guardian::new); // guardian
    public static final EntityType<Hoglin> f_20456_ = m_20634_("hoglin", Hoglin::new); // hoglin
    public static final EntityType<Horse> f_20457_ = m_20634_("horse", Horse::new); // horse
    public static final EntityType<Husk> f_20458_ = m_20634_("husk", Husk::new); // husk
    public static final EntityType<ItemEntity> f_20461_ = m_20634_("item", ItemEntity::new); // item
    public static final EntityType<Llama> f_20466_ = m_20634_("llama", Llama::new); // llama
    public static final EntityType<MagmaCube> f_20468_ = m_20634_("magma_cube", MagmaCube::new); // magma_cube
    public static final EntityType<MushroomCow> f_20504_ = m_20634_("mooshroom", MushroomCow::new); // mooshroom
    public static final EntityType<Mule> f_20503_ = m_20634_("mule", Mule::new); // mule
    public static final EntityType<Ocelot> f_20505_ = m_20634_("ocelot", Ocelot::new); // ocelot
    public static final EntityType<Panda> f_20507_ = m_20634_("panda", Panda::new); // panda
    public static final EntityType<Parrot> f_20508_ = m_20634_("parrot", Parrot::new); // parrot
    public static final EntityType<Phantom> f_20509_ = m_20634_("phantom", Phantom::new); // phantom
    public static final EntityType<Pig> f_20510_ = m_20634_("pig", Pig::new); // pig
    public static final EntityType<Piglin> f_20511_ = m_20634_("piglin", Piglin::new); // piglin
    public static final EntityType<PiglinBrute> f_20512_ = m_20634_("piglin_brute", PiglinBrute::new); // piglin_brute
    public static final EntityType<Pillager> f_20513_ = m_20634_("pillager", Pillager::new); // pillager
    public static final EntityType<PolarBear> f_20514_ = m_20634_("polar_bear", PolarBear::new); // polar_bear
    public static final EntityType<Pufferfish> f_20516_ = m_20634_("pufferfish", Pufferfish::new); // pufferfish
    public static final EntityType<Rabbit> f_20517_ = m_20634_("rabbit", Rabbit::new); // rabbit
    public static final EntityType<Ravager> f_20518_ = m_20634_("ravager", Ravager::new); // ravager
    public static final EntityType<Salmon> f_20519_ = m_20634_("salmon", Salmon::new); // salmon
    public static final EntityType<Sheep> f_20520_ = m_20634_("sheep", Sheep::new); // sheep
    public static final EntityType<Shulker> f_20521_ = m_20634_("shulker", Shulker::new); // shulker
    public static final EntityType<Silverfish> f_20523_ = m_20634_("silverfish", Silverfish::new); // silverfish
    public static final EntityType<Skeleton> f_20524_ = m_20634_("skeleton", Skeleton::new); // skeleton
    public static final EntityType<SkeletonHorse> f_20525_ = m_20634_("skeleton_horse", SkeletonHorse::new); // skeleton_horse
    public static final EntityType<Slime> f_20526_ = m_20634_("slime", Slime::new); // slime
    public static final EntityType<Spider> f_20479_ = m_20634_("spider", Spider::new); // spider
    public static final EntityType<Squid> f_20480_ = m_20634_("squid", Squid::new); // squid
    public static final EntityType<Stray> f_20481_ = m_20634_("stray", Stray::new); // stray
    public static final EntityType<Strider> f_20482_ = m_20634_("strider", Strider::new); // strider
    public static final EntityType<TropicalFish> f_20489_ = m_20634_("tropical_fish", TropicalFish::new); // tropical_fish
    public static final EntityType<Turtle> f_20490_ = m_20634_("turtle", Turtle::new); // turtle
    public static final EntityType<Vex> f_20491_ = m_20634_("vex", Vex::new); // vex
    public static final EntityType<Vindicator> f_20493_ = m_20634_("vindicator", Vindicator::new); // vindicator
    public static final EntityType<Witch> f_20495_ = m_20634_("witch", Witch::new); // witch
    public static final EntityType<WitherSkeleton> f_20497_ = m_20634_("wither_skeleton", WitherSkeleton::new); // wither_skeleton
    public static final EntityType<Wolf> f_20499_ = m_20634_("wolf", Wolf::new); // wolf
    public static final EntityType<Zoglin> f_20500_ = m_20634_("zoglin", Zoglin::new); // zoglin
    public static final EntityType<Zombie> f_20501_ = m_20634_("zombie", Zombie::new); // zombie
    public static final EntityType<ZombieHorse> f_20502_ = m_20634_("zombie_horse", ZombieHorse::new); // zombie_horse
    public static final EntityType<ZombieVillager> f_20530_ = m_20634_("zombie_villager", ZombieVillager::new); // zombie_villager
    public static final EntityType<ZombifiedPiglin> f_20531_ = m_20634_("zombified_piglin", ZombifiedPiglin::new); // zombified_piglin
    public static final EntityType<Player> f_20532_ = m_20634_("player", (type, level) -> null); // player (not made from its type)

    private final EntityType.EntityFactory<T> f_20535_; // factory
    private final ResourceLocation key;
    private final Holder.Reference<EntityType<?>> f_204038_; // builtInRegistryHolder

    private static <T extends Entity> EntityType<T> m_20634_(String name, EntityType.EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(new ResourceLocation("minecraft", name), factory);
        // Only types made through this helper go into BY_KEY. The game registers them in its
        // built-in entity type registry instead.
        BY_KEY.put(type.key, type);
        return type;
    }

    /**
     * The public constructor here takes just a key and a factory and puts nothing into BY_KEY.
     * Minecraft's constructor takes the type's properties, and the type gets its name only when it
     * is registered.
     */
    public EntityType(ResourceLocation key, EntityType.EntityFactory<T> factory) {
        this.key = key;
        this.f_20535_ = factory;
        // This stub builds the holder directly. Minecraft asks the entity type registry for an
        // intrusive holder, which is only bound once the type is registered.
        this.f_204038_ = new Holder.Reference<EntityType<?>>(this);
    }

    /** create: a new entity of this type in the level (not yet added to it); null if not made from its type */
    @Nullable
    public T m_20615_(Level level) {
        // The factory is called without checking whether the type is enabled in the level's
        // feature flags. Minecraft's create returns null for a type that is not enabled.
        return f_20535_.m_20721_(this, level);
    }

    /** getKey */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        // This stub returns the key given to the constructor even for a type that is not
        // registered. Minecraft looks the type up in its defaulted registry, which gives the
        // default key (minecraft:pig) for a type it does not hold.
        return type.key;
    }

    /** getDescriptionId */
    public String m_20675_() {
        return "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }

    /** builtInRegistryHolder */
    public Holder.Reference<EntityType<?>> m_204041_() {
        return f_204038_;
    }

    @Override
    public String toString() {
        return m_20675_();
    }

    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }
}
