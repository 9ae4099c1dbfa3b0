package com.valrano.qdc.common.boxes;

import com.valrano.qdc.common.boxes.classes.eggItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Maps mob entities to their vanilla spawn egg items and keeps an energy value per egg; all state
 * is static and the class is never instantiated.
 */
public class EggBox {

    /**
     * Built lazily by setupEggs on the first call to getEggEnergy or isSpawnEgg, so it stays null
     * until one of them runs; there is no locking around that first build.
     */
    private static List<eggItem> eggList = null;
    
    /**
     * Returns the spawn egg item for the mob, or null when no branch matches, including when mob
     * is null because instanceof is false for null. The first matching instanceof wins, so a
     * subclass must be tested before any supertype it extends or it would get the supertype's egg.
     */
    public static Item getSpawnEgg(Entity mob) {
        if (mob instanceof Bee) {
            return Items.f_42548_; // Bee Spawn Egg
        }
        if (mob instanceof Blaze) {
            return Items.f_42549_; // Blaze Spawn Egg
        }
        if (mob instanceof Camel) {
            return Items.f_243767_; // Camel Spawn Egg
        }
        if (mob instanceof CaveSpider) {
            return Items.f_42551_; // Cave Spider Spawn Egg
        }
        if (mob instanceof Creeper) {
            return Items.f_42555_; // Creeper Spawn Egg
        }
        if (mob instanceof Dolphin) {
            return Items.f_42556_; // Dolphin Spawn Egg
        }
        if (mob instanceof Drowned) {
            return Items.f_42558_; // Drowned Spawn Egg
        }
        if (mob instanceof ElderGuardian) {
            return Items.f_42559_; // Elder Guardian Spawn Egg
        }
        if (mob instanceof EnderMan) {
            return Items.f_42560_; // Enderman Spawn Egg
        }
        if (mob instanceof Endermite) {
            return Items.f_42561_; // Endermite Spawn Egg
        }
        if (mob instanceof Evoker) {
            return Items.f_42562_; // Evoker Spawn Egg
        }
        if (mob instanceof Ghast) {
            return Items.f_42564_; // Ghast Spawn Egg
        }
        if (mob instanceof Guardian) {
            return Items.f_42565_; // Guardian Spawn Egg
        }
        if (mob instanceof Hoglin) {
            return Items.f_42566_; // Hoglin Spawn Egg
        }
        if (mob instanceof Husk) {
            return Items.f_42621_; // Husk Spawn Egg
        }
        if (mob instanceof Llama) {
            return Items.f_42622_; // Llama Spawn Egg
        }
        if (mob instanceof MagmaCube) {
            return Items.f_42623_; // Magma Cube Spawn Egg
        }
        if (mob instanceof Panda) {
            return Items.f_42627_; // Panda Spawn Egg
        }
        if (mob instanceof Phantom) {
            return Items.f_42629_; // Phantom Spawn Egg
        }
        if (mob instanceof Piglin) {
            return Items.f_42631_; // Piglin Spawn Egg
        }
        if (mob instanceof PiglinBrute) {
            return Items.f_42632_; // Piglin Brute Spawn Egg
        }
        if (mob instanceof Pillager) {
            return Items.f_42633_; // Pillager Spawn Egg
        }
        if (mob instanceof PolarBear) {
            return Items.f_42634_; // Polar Bear Spawn Egg
        }
        if (mob instanceof Ravager) {
            return Items.f_42637_; // Ravager Spawn Egg
        }
        if (mob instanceof Shulker) {
            return Items.f_42640_; // Shulker Spawn Egg
        }
        if (mob instanceof Silverfish) {
            return Items.f_42641_; // Silverfish Spawn Egg
        }
        // Stray and WitherSkeleton are tested after this branch, so their eggs only come back here
        // if neither of them extends Skeleton in the entity hierarchy.
        if (mob instanceof Skeleton) {
            return Items.f_42642_; // Skeleton Spawn Egg
        }
        if (mob instanceof Slime) {
            return Items.f_42644_; // Slime Spawn Egg
        }
        if (mob instanceof Spider) {
            return Items.f_42645_; // Spider Spawn Egg
        }
        if (mob instanceof Stray) {
            return Items.f_42595_; // Stray Spawn Egg
        }
        if (mob instanceof Vex) {
            return Items.f_42600_; // Vex Spawn Egg
        }
        if (mob instanceof Vindicator) {
            return Items.f_42602_; // Vindicator Spawn Egg
        }
        if (mob instanceof Witch) {
            return Items.f_42604_; // Witch Spawn Egg
        }
        if (mob instanceof WitherSkeleton) {
            return Items.f_42605_; // Wither Skeleton Spawn Egg
        }
        if (mob instanceof Wolf) {
            return Items.f_42606_; // Wolf Spawn Egg
        }
        if (mob instanceof Zoglin) {
            return Items.f_42607_; // Zoglin Spawn Egg
        }
        // zombie villagers and zombified piglins are zombies too; they get their own eggs below
        if (mob instanceof Zombie && !(mob instanceof ZombieVillager) && !(mob instanceof ZombifiedPiglin)) {
            return Items.f_42608_; // Zombie Spawn Egg
        }
        if (mob instanceof ZombieVillager) {
            return Items.f_42610_; // Zombie Villager Spawn Egg
        }
        if (mob instanceof ZombifiedPiglin) {
            return Items.f_42611_; // Zombified Piglin Spawn Egg
        }
        if (mob instanceof Bat) {
            return Items.f_42547_; // Bat Spawn Egg
        }
        if (mob instanceof Cat) {
            return Items.f_42550_; // Cat Spawn Egg
        }
        if (mob instanceof Chicken) {
            return Items.f_42552_; // Chicken Spawn Egg
        }
        if (mob instanceof Cod) {
            return Items.f_42553_; // Cod Spawn Egg
        }
        // a mooshroom is a cow too; it gets its own egg first
        if (mob instanceof MushroomCow) {
            return Items.f_42624_; // Mooshroom Spawn Egg
        }
        if (mob instanceof Cow) {
            return Items.f_42554_; // Cow Spawn Egg
        }
        if (mob instanceof Donkey) {
            return Items.f_42557_; // Donkey Spawn Egg
        }
        if (mob instanceof Fox) {
            return Items.f_42563_; // Fox Spawn Egg
        }
        if (mob instanceof Horse) {
            return Items.f_42567_; // Horse Spawn Egg
        }
        if (mob instanceof Mule) {
            return Items.f_42625_; // Mule Spawn Egg
        }
        if (mob instanceof Ocelot) {
            return Items.f_42626_; // Ocelot Spawn Egg
        }
        if (mob instanceof Parrot) {
            return Items.f_42628_; // Parrot Spawn Egg
        }
        if (mob instanceof Pig) {
            return Items.f_42630_; // Pig Spawn Egg
        }
        if (mob instanceof Pufferfish) {
            return Items.f_42635_; // Pufferfish Spawn Egg
        }
        if (mob instanceof Rabbit) {
            return Items.f_42636_; // Rabbit Spawn Egg
        }
        if (mob instanceof Salmon) {
            return Items.f_42638_; // Salmon Spawn Egg
        }
        if (mob instanceof Sheep) {
            return Items.f_42639_; // Sheep Spawn Egg
        }
        if (mob instanceof SkeletonHorse) {
            return Items.f_42643_; // Skeleton Horse Spawn Egg
        }
        if (mob instanceof Squid) {
            return Items.f_42646_; // Squid Spawn Egg
        }
        if (mob instanceof Strider) {
            return Items.f_42596_; // Strider Spawn Egg
        }
        if (mob instanceof TropicalFish) {
            return Items.f_42598_; // Tropical Fish Spawn Egg
        }
        if (mob instanceof Turtle) {
            return Items.f_42599_; // Turtle Spawn Egg
        }
        if (mob instanceof ZombieHorse) {
            return Items.f_42609_; // Zombie Horse Spawn Egg
        }

        // No egg found for this mob
        return null;
    }
    
    /**
     * Each egg is appended once, in the order written; lookups scan from the front, so if an item
     * were added twice only its first energy would ever be returned.
     */
    private static void setupEggs() {
    	eggList = new ArrayList();
    	
    	// Bee Spawn Egg
    	add(Items.f_42548_, 10f);

    	// Blaze Spawn Egg
    	add(Items.f_42549_, 20f);

    	// Camel Spawn Egg
    	add(Items.f_243767_, 16f);

    	// Cave Spider Spawn Egg
    	add(Items.f_42551_, 12f);

    	// Creeper Spawn Egg
    	add(Items.f_42555_, 20f);

    	// Dolphin Spawn Egg
    	add(Items.f_42556_, 10f);

    	// Drowned Spawn Egg
    	add(Items.f_42558_, 20f);

    	// Elder Guardian Spawn Egg
    	add(Items.f_42559_, 80f);

    	// Enderman Spawn Egg
    	add(Items.f_42560_, 40f);

    	// Endermite Spawn Egg
    	add(Items.f_42561_, 8f);

    	// Evoker Spawn Egg
    	add(Items.f_42562_, 24f);

    	// Ghast Spawn Egg
    	add(Items.f_42564_, 10f);

    	// Guardian Spawn Egg
    	add(Items.f_42565_, 30f);

    	// Hoglin Spawn Egg
    	add(Items.f_42566_, 40f);

    	// Husk Spawn Egg
    	add(Items.f_42621_, 20f);

    	// Llama Spawn Egg
    	add(Items.f_42622_, 15f);

    	// Magma Cube Spawn Egg
    	add(Items.f_42623_, 16f);

    	// Panda Spawn Egg
    	add(Items.f_42627_, 20f);

    	// Phantom Spawn Egg
    	add(Items.f_42629_, 20f);

    	// Piglin Spawn Egg
    	add(Items.f_42631_, 16f);

    	// Piglin Brute Spawn Egg
    	add(Items.f_42632_, 50f);

    	// Pillager Spawn Egg
    	add(Items.f_42633_, 24f);

    	// Polar Bear Spawn Egg
    	add(Items.f_42634_, 30f);

    	// Ravager Spawn Egg
    	add(Items.f_42637_, 100f);

    	// Shulker Spawn Egg
    	add(Items.f_42640_, 30f);

    	// Silverfish spawn egg
    	add(Items.f_42641_, 8f);

    	// Skeleton Spawn Egg
    	add(Items.f_42642_, 20f);

    	// Slime Spawn Egg
    	add(Items.f_42644_, 16f);

    	// Spider Spawn Egg
    	add(Items.f_42645_, 16f);

    	// Stray Spawn Egg
    	add(Items.f_42595_, 20f);

    	// Vex Spawn Egg
    	add(Items.f_42600_, 14f);

    	// Vindicator Spawn Egg
    	add(Items.f_42602_, 24f);

    	// Witch Spawn Egg
    	add(Items.f_42604_, 26f);

    	// Wither Skeleton Spawn Egg
    	add(Items.f_42605_, 20f);

    	// Wolf Spawn Egg
    	add(Items.f_42606_, 8f);

    	// Zoglin Spawn Egg
    	add(Items.f_42607_, 40f);

    	// Zombie Spawn Egg
    	add(Items.f_42608_, 20f);

    	// Zombie Villager Spawn Egg
    	add(Items.f_42610_, 20f);

    	// Zombified Piglin Spawn Egg
    	add(Items.f_42611_, 20f);

    	// Bat Spawn Egg
    	add(Items.f_42547_, 6f);

    	// Cat Spawn Egg
    	add(Items.f_42550_, 10f);

    	// Chicken Spawn Egg
    	add(Items.f_42552_, 4f);

    	// Cod Spawn Egg
    	add(Items.f_42553_, 3f);

    	// Cow Spawn Egg
    	add(Items.f_42554_, 10f);

    	// Donkey Spawn Egg
    	add(Items.f_42557_, 15f);

    	// Fox Spawn Egg
    	add(Items.f_42563_, 10f);

    	// Horse Spawn Egg
    	add(Items.f_42567_, 15f);

    	// Mooshroom Spawn Egg
    	add(Items.f_42624_, 10f);

    	// Mule Spawn Egg
    	add(Items.f_42625_, 15f);

    	// Ocelot Spawn Egg
    	add(Items.f_42626_, 10f);

    	// Parrot Spawn Egg
    	add(Items.f_42628_, 6f);

    	// Pig Spawn Egg
    	add(Items.f_42630_, 10f);

    	// Pufferfish Spawn Egg
    	add(Items.f_42635_, 3f);

    	// Rabbit Spawn Egg
    	add(Items.f_42636_, 3f);

    	// Salmon Spawn Egg
    	add(Items.f_42638_, 3f);

    	// Sheep Spawn Egg
    	add(Items.f_42639_, 8f);

    	// Skeleton Horse Spawn Egg
    	add(Items.f_42643_, 15f);

    	// Squid Spawn Egg
    	add(Items.f_42646_, 10f);

    	// Strider Spawn Egg
    	add(Items.f_42596_, 20f);

    	// Tropical Fish Spawn Egg
    	add(Items.f_42598_, 3f);

    	// Turtle Spawn Egg
    	add(Items.f_42599_, 30f);

    	// Zombie Horse Spawn Egg
    	add(Items.f_42609_, 15f);
    }
    
    /**
     * Callers must ensure eggList is non-null first; only setupEggs calls this, right after
     * creating the list.
     */
    private static void add(Item egg, float hearts) {
    	eggList.add(new eggItem(egg, hearts));
    }
    
    /**
     * Returns the energy stored for the egg, or -1 when the item is not in the table. Every stored
     * value is positive, so a negative result always means "unknown item".
     */
    public static float getEggEnergy(Item egg) {
    	if (eggList == null) {
    		setupEggs();
    	}
    	// Linear scan over about sixty entries; the match test is whatever eggItem.isSame does.
    	for (eggItem eggInfo: eggList) {
    		if (eggInfo.isSame(egg)) {
    			return eggInfo.energy;
    		}
    	}
    	return -1;
    }
    
    /**
     * Membership uses the same table as getEggEnergy, so it answers true exactly when getEggEnergy
     * returns a value other than -1.
     */
    public static boolean isSpawnEgg(Item egg) {
    	if (eggList == null) {
    		setupEggs();
    	}
    	for (eggItem eggInfo: eggList) {
    		if (eggInfo.isSame(egg)) {
    			return true;
    		}
    	}
    	return false;
    }
}
