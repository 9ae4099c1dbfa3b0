/*
 * Keeps a static list of merger recipes and finds one by a pair of input items. Each new instance
 * replaces that list with an empty one, so addAllRecipes must run after construction and before
 * findRecipe, or lookups find nothing.
 */
package com.valrano.qdc.common.boxes;

import com.valrano.qdc.common.boxes.classes.item_merger_recipe;
import com.valrano.qdc.core.init.ItemInit;
import com.qdc_mod.qdc.API.Qdc_Api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Item_Merger_Recipe_box {

	/**
	 * Static, so every instance shares this one list.
	 */
	public static List<item_merger_recipe> recipeList;
	
	public Item_Merger_Recipe_box() {
		// Runs on each construction and drops any recipes added earlier.
		recipeList = new ArrayList();
	}
	
	public item_merger_recipe findRecipe(Item primaryItem, Item secondaryItem) {
		// Scans in insertion order and returns the first recipe whose isRecipe accepts the pair.
		for (item_merger_recipe recipe: recipeList) {
			if (recipe.isRecipe(primaryItem, secondaryItem)) {
				return recipe;
			}
		}
		// Null when nothing matches, including when the list is empty.
		return null;
	}

	public void addAllRecipes() {							
		
		// quantum sponge
		recipeList.add(new item_merger_recipe(Items.f_42414_, 
											  Items.f_42405_, 
					                          ItemInit.QUANTUM_SPONGE.get(), 
					                          8,
					                          3,
					                          1));
		
		// sand
		recipeList.add(new item_merger_recipe(Items.f_41830_, 
				                              Qdc_Api.QdcItems.normalCore, 
				                              ItemInit.QUANTUM_SAND.get(), 
				                              4,
				                              1,
				                              4));	
		// The sand recipe repeats with each of three secondary items, so any of them yields
		// quantum sand.
		recipeList.add(new item_merger_recipe(Items.f_41830_, 
                                              Qdc_Api.QdcItems.normalReciever, 
                                              ItemInit.QUANTUM_SAND.get(), 
                                              4,
                                              1,
                                              4));	
		recipeList.add(new item_merger_recipe(Items.f_41830_, 
                                              Qdc_Api.QdcItems.normalTransmitter, 
                                              ItemInit.QUANTUM_SAND.get(), 
                                              4,
                                              1,
                                              4));	
	}
	
}
