/*
 * Holds one item and, on each applyPotion call, gives every player on the server each effect of
 * that item's stored potion with a duration of 36000. Each call pays a fixed particle charge of
 * ValraNo.potion_machine_charge through Qdc_Api. The single handler is exposed on every side and
 * saved under "inv".
 */
package com.valrano.qdc.common._1_tile_entities;

import com.google.common.collect.Lists;
import com.valrano.qdc.ValraNo;
import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_potion_machine extends BlockEntity {
    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    /**
     * Built once in the constructor and reused on every applyPotion call, so each call requests
     * the same charge.
     */
    private ParticleCollection particles;

    public tile_entity_potion_machine(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_POTION_MACHINE.get(), pPos, pBlockState);
        particles = new ParticleCollection();
        particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.potion_machine_charge));
    }

    @Override
    public void m_7651_(){
        super.m_7651_();
        handler.invalidate();
    }

    private ItemStackHandler createHandler(){
        return new ItemStackHandler(1){
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate){
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public @org.jetbrains.annotations.Nullable <T> LazyOptional<T> getCapability(Capability<T> cap, @org.jetbrains.annotations.Nullable Direction side) {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            // The side is ignored; every side, including null, gets the same one-slot handler.
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * The particle request comes before the slot's m_41782_ check, and removeParticles runs only
     * after players were given effects; if the request succeeds but that check is false, nothing
     * is applied and removeParticles is not called.
     */
    public void applyPotion(){
        if(f_58857_.f_46443_ == false){
            if(Qdc_Api.requestParticleRemove(particles)){
                if(itemHandler.getStackInSlot(0).m_41782_()) {
                    // Loops over a copy of the player list, so changes to the server's list during
                    // the loop do not affect it.
                    for (Player pe : Lists.newArrayList(f_58857_.m_7654_().m_6846_().m_11314_())) {
                        applyPotionToPlayer(pe);
                    }
                    Qdc_Api.removeParticles(particles);
                }
            }
        }
    }

    private void applyPotionToPlayer(Player player){
        // Only reached after m_41782_ returned true in applyPotion, so nbt is taken as present.
        CompoundTag nbt = this.itemHandler.getStackInSlot(0).m_41783_();
        // A tag without a "Potion" entry gives no effects, though applyPotion still calls
        // removeParticles for it.
        if(nbt.m_128423_("Potion") != null){
            for(MobEffectInstance ei : PotionUtils.m_43577_(nbt).m_43488_()){
                // Each effect is rebuilt from ei.m_19544_() with duration 36000, so whatever
                // duration the potion itself stored is replaced.
                ei = new MobEffectInstance(ei.m_19544_(), 36000);
                player.m_7292_(ei);
            }
        }

    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", this.itemHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        this.itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        super.m_142466_(nbt);
    }


}
