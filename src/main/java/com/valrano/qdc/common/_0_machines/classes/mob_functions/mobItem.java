/*
 * Pairs a stack with the EntityType its SpawnEggItem yields at construction, and compares entity
 * types by the string form of their m_204041_().m_203334_() value. The constructor's cast requires
 * the stack's item to be a SpawnEggItem.
 */
package com.valrano.qdc.common._0_machines.classes.mob_functions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;

public class mobItem {
    public ItemStack egg;
    public EntityType<?> entity;

    public mobItem(ItemStack egg){
        this.egg = egg;
        entity = ((SpawnEggItem) egg.m_41720_()).m_43228_(egg.m_41783_());
    }

    public boolean isSameMob(EntityType<?> mob){
        if(
                entity.m_204041_().m_203334_().toString().equals(
                        mob.m_204041_().m_203334_().toString()
                )
        ) {
            return true;
        }
        return false;
    }
}
