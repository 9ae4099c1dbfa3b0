package com.valrano.qdc.common.boxes;

import java.util.ArrayList;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Rolls what a fishing step yields: nothing, the given fish, or an item from a weighted rare pool.
 * A higher speed makes both the rare roll and the fish roll more likely.
 */
public class FishingRandomCatchGenerator {

	private static ArrayList<Item> rareStuff = null;
	
	public static ItemStack rollFishCatch(RandomSource mcRand, int speed, Item fish) {
    
		// Returns: null -> no fish caught
		//          fish stack -> fish caught
		//          other stack -> rare drop caught
		
		ItemStack res;
		// The rare roll happens first and, on success, replaces the fish, so raising rare odds
		// slightly lowers the fish rate.
		if (!isRareCaught(mcRand, speed)) {
			// first we check for rare drop, because if we have rare drop we will not get fish - it will be suppresed.
			// we will get rare drop instead.
			if (!isFishCaught(mcRand, speed)) {
				return null; // nothing was caught
			}
			res = new ItemStack(fish);
		}
		else {
			// rare drop
			res = new ItemStack(rollOnRareStuff(mcRand, speed));
		}
		// Forces the stack size to exactly one whatever the stack held before.
		res.m_41764_(1);		
		return res;
	}
	
	private static Item rollOnRareStuff(RandomSource mcRand, int speed) {
		
		// Built once on first use and then reused; there is no locking, so first use from two
		// threads could build it twice.
		if (rareStuff == null) {
			// weighted pool: items added more often are picked more often
			rareStuff = new ArrayList<Item>();			
			// The pool has 56 entries: 2+1 of the first item, 20 of the second, 15+15 of the
			// third, and one each of four others. For example, the third item is picked with
			// probability 30/56.
			for (int i = 0; i < (2); i++) {
				rareStuff.add(Items.f_42446_);
			}
			for (int i = 0; i < (20); i++) {
				rareStuff.add(Items.f_42453_);
			}
			for (int i = 0; i < (15); i++) {
				rareStuff.add(Items.f_42463_);
			}
			rareStuff.add(Items.f_42471_);
			rareStuff.add(Items.f_42479_);
			rareStuff.add(Items.f_42475_);
			rareStuff.add(Items.f_42483_);
			rareStuff.add(Items.f_42446_);
			for (int i = 0; i < (15); i++) {
				rareStuff.add(Items.f_42463_);
			}
			
		}
		
		// nextInt-style bound over the pool size; the pool is never empty after setup. The speed
		// argument has no effect on the pick.
		return rareStuff.get(mcRand.m_188503_(rareStuff.size()));
	}

	/**
	 * Succeeds with chance 1/(800 - 10*speed). For example, speed 0 gives 1/800 and speed 30 gives
	 * 1/500. A speed of 80 or more makes the bound zero or negative, which a Minecraft
	 * RandomSource rejects with an exception.
	 */
	private static boolean isRareCaught(RandomSource mcRand, int speed) {
		int max = 800;
    	int reduction = speed * 10;
    	int newMax = max - reduction;
    	if (mcRand.m_188503_(newMax) == 0) {
    		return true;
    	}
    	return false;
	}
	
	/**
	 * Succeeds with chance 1/(50 - 3*speed). For example, speed 0 gives 1/50 and speed 10 gives
	 * 1/20. The bound drops to 2 at speed 16, and a speed of 17 or more makes it non-positive.
	 */
	private static boolean isFishCaught(RandomSource mcRand, int speed) {
		int max = 50;
    	int reduction = speed * 3;
    	int newMax = max - reduction;
    	if (mcRand.m_188503_(newMax) == 0) {
    		return true;
    	}
    	return false;
	}
	
}
