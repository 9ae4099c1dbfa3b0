/*
 * Builds a random enchantment list for a stack. A level between 5 and 204 is drawn, and the
 * helper's selection is cut down to one instance per enchantment. The list is then trimmed to a
 * count derived from the bookshelf number, with a fresh draw whenever the result is empty.
 */
package com.valrano.qdc.common._0_machines.classes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantmentManager 
{
    Random random = new Random();

    public List<EnchantmentInstance> getEnchantments(ItemStack itemStack, int numOfBookshelves)
    {
        List<EnchantmentInstance> res = getEnchantments_(itemStack, numOfBookshelves);

        // There is no limit on attempts. For a stack that the helper never enchants, this loop
        // does not end.
        while(res.size() == 0)
        {
            res = getEnchantments_(itemStack, numOfBookshelves);
        }
        
        return res;
    }

    private List<EnchantmentInstance> getEnchantments_(ItemStack itemStack, int numOfBookshelves)
    {
        // Reseeds the generator from its own next value before each draw.
        random.setSeed(random.nextLong());
        // nextInt(200) gives 0 to 199, so the level ranges from 5 to 204.
        List<EnchantmentInstance> list = EnchantmentHelper.m_220297_(Minecraft.m_91087_().f_91073_.m_213780_(), itemStack, random.nextInt(200) + 5, false);
        list = removeSameFromList(list);
        list = limitList(list, numOfBookshelves);
        return list;
    }

    private List<EnchantmentInstance> limitList(List<EnchantmentInstance> list, int numOfBookshelves)
    {
        int enchCount = getEnchantmentCount(numOfBookshelves);


        // For example, a count of 3 with only 2 distinct enchantments keeps 2.
        if (enchCount > list.size()) 
        {
            enchCount = list.size();
        }

        List<EnchantmentInstance> res = new ArrayList<>();

        for(int i = 0; i < enchCount; i++)
        {
            res.add(list.get(i));
        }
        return res;
    }

    /**
     * Below 5 shelves the count is always 1, with no extra roll. From 5 to 9 it is 1 or 2, from 10
     * to 14 it is 2 or 3, and from 15 up it is 3 or 4. With 12 shelves the base is 2, which
     * becomes 3 on the one-in-ten extra roll.
     */
    private int getEnchantmentCount(int numOfBookshelves)
    {
        int min = 0;

        if(numOfBookshelves >= 15)
        {
           min = 3;
        }
        else if(numOfBookshelves >= 10)
        {
            min = 2;
        }
        else if(numOfBookshelves >= 5)
        {
            min = 1;
        }

        if(min == 0)
        {
            min = 1;
        }
        else if(addExtraEnchantment())
        {
            min++;
        }
        
        return min;
    }

    private boolean addExtraEnchantment()
    {
        // nextInt(10) returns one of ten values, so this is a 10% chance.
        if(random.nextInt(10) == 5)
        {
            return true;
        }

        return false;
    }

    private List<EnchantmentInstance> removeSameFromList(List<EnchantmentInstance> list)
    {
        List<EnchantmentInstance> res = new ArrayList<>();

        // Keeps the first instance of each enchantment in the original order, so limitList takes
        // the earliest ones.
        for(EnchantmentInstance ed : list)
        {
            if(!isInList(ed.f_44947_, res))
            {
                res.add(ed);
            }
        }

        return res;
    }

    private boolean isInList(Enchantment enc, List<EnchantmentInstance> list)
    {
        for(int i = 0; i < list.size(); i++)
        {
            // Enchantments are compared by reference.
            if(list.get(i).f_44947_ == enc)
            {
                return true;
            }
        }

        return false;
    }
}
