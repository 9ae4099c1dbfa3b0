/*
 * Maps a machine core item to a speed level. Stone gives 1, then iron, gold, diamond and emerald
 * follow in order, up to 6 for netherite. Checks run in that order, and any other item yields 0.
 */
package com.valrano.qdc.common._0_machines.classes;

import com.qdc_mod.qdc.API.Qdc_Api;

import net.minecraft.world.item.Item;

public class MachineSpeedHandler 
{
    public static int getCoreItemSpeedLevel(Item item)
    {
        if(item == Qdc_Api.QdcItems.machineCores.core_stone)
        {
            return 1;
        }
        if(item == Qdc_Api.QdcItems.machineCores.core_iron)
        {
            return 2;
        }
        if(item == Qdc_Api.QdcItems.machineCores.core_gold)
        {
            return 3;
        }
        if(item == Qdc_Api.QdcItems.machineCores.core_diamond)
        {
            return 4;
        }
        if(item == Qdc_Api.QdcItems.machineCores.core_emerald)
        {
            return 5;
        }
        if(item == Qdc_Api.QdcItems.machineCores.core_netherite)
        {
            return 6;
        }

        return 0;
    }
}
