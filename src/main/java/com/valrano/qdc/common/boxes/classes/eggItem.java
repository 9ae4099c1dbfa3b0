/*
 * Pairs an item with an energy value: the constructor scales the given hearts by
 * ValraNo.egg_heart_multiplier once, and isSame matches an item by reference.
 */
package com.valrano.qdc.common.boxes.classes;

import com.valrano.qdc.ValraNo;

import net.minecraft.world.item.Item;

public class eggItem {
    public Item egg;
    public float energy;

    public eggItem(Item egg, float hearts) {
        this.egg = egg;
        this.energy = calcEnergy(hearts);
    }

    private float calcEnergy(float hearts) {
        return hearts * ValraNo.egg_heart_multiplier;
    }

    public boolean isSame(Item item) {
        if(item == egg) {
            return true;
        }
        return false;
    }
}
