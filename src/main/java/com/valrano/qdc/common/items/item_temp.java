package com.valrano.qdc.common.items;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * Test item. Using it adds 100 NATURE particles to the particle store.
 */
public class item_temp extends Item {

    public item_temp(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity player, Hand hand) {

        // This only runs on the server side, so the particles are added once and not also by the
        // client.
        if (!worldIn.func_201670_d() ){
            ParticleCollection pc = new ParticleCollection();
            pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, 100f));

            Qdc_Api.addParticles(pc);

        }

        // The parent result is returned, so the use is not marked as consumed.
        return super.func_77659_a(worldIn, player, hand);
    }
}
