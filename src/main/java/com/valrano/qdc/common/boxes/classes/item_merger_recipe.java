/*
 * Holds one merge rule: a primary and a secondary item, each with a count, that yield resultCount
 * of resultItem.
 */
package com.valrano.qdc.common.boxes.classes;

import net.minecraft.world.item.Item;

public class item_merger_recipe {
    public Item primaryItem;
    public Item secondaryItem;
    public Item resultItem;

    public int primaryCount;
    public int secondaryCount;
    public int resultCount;
    
    public item_merger_recipe(Item primaryItem, Item secondaryItem, Item resultItem, int primaryCount, int secondaryCount, int resultCount)
    {
        this.primaryItem=primaryItem;
        this.primaryCount=primaryCount;
        this.secondaryItem=secondaryItem;
        this.secondaryCount=secondaryCount;
        this.resultItem = resultItem;
        this.resultCount = resultCount;
    }

    /**
     * Both items are matched by reference and in this order, so swapped inputs give false; the
     * counts are not checked here.
     */
    public boolean isRecipe(Item primaryItem, Item secondaryItem) {
        if(this.primaryItem==primaryItem && this.secondaryItem==secondaryItem) {
            return true;
        }
        return false;
    }
}
