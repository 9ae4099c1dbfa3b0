/*
 * An item that, when used and worldIn.m_5776_() returns false, hands a one-entry particle
 * collection to Qdc_Api.addParticles and then returns the parent Item's result.
 */
package com.valrano.qdc.common.items;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class item_temp extends Item {

    public item_temp(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player player, InteractionHand hand) {

        if (!worldIn.m_5776_() ){
            ParticleCollection pc = new ParticleCollection();
            // The collection holds exactly one entry, NATURE with 100f, so each qualifying use
            // passes a single particle item.
            pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, 100f));

            Qdc_Api.addParticles(pc);

        }

        // The particle branch never changes what is returned; the parent Item decides the
        // interaction result on every use.
        return super.m_7203_(worldIn, player, hand);
    }
}
