/*
 * Controller block for the particle accelerator, combining its block entity, a quantum glass frame
 * and a menu. On removal it drops its own item and slot 0 of the block entity's item handler. When
 * the block one level below changes, it rebuilds the frame from FACING and sets hasWork on the
 * block entity once generator_functions.isFrameReady accepts the frame. Using it stores the block
 * entity in ValraNo.lastMachineOpened and opens a container_gen_particle_accellerator_controller
 * screen titled "Particle Accellerator"; the returned ticker runs the block entity's tick().
 */
package com.valrano.qdc.common._0_machines.machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator_controller;
import com.valrano.qdc.common._3_containers.container_gen_particle_accellerator_controller;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

public class gen_particle_accellerator_controller extends BaseMachineBlock implements EntityBlock {

    public List<BlockPos> frame = null;

    public gen_particle_accellerator_controller(){
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops are spawned only when worldIn.f_46443_ is false and state.m_60713_ rejects
        // newState's block; the super call below runs regardless.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            // Only slot 0 is read; with no item handler the list keeps just the controller item
            // added above.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                list.add(h.getStackInSlot(0));
            });
            Containers.m_19010_(worldIn, pos, list);
        }
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if(!level.m_5776_()){
            // The only test is neighbor.m_123342_() against pos.m_123342_() minus one: with pos at
            // 64, any neighbour at 63 triggers the check and one at 65 does not.
            if(neighbor.m_123342_()== pos.m_123342_()-1){
                // the block instance is shared, so the frame is worked out for this position each time
                this.frame = generator_functions.getFrameLocations(pos, level.m_8055_(pos).m_61143_(BlockProperties.FACING));
                // The frame must match BlockInit.QUANTUM_GLASS, and casting the reader to Level
                // requires the caller to pass a Level.
                if(generator_functions.isFrameReady((Level)level, this.frame, BlockInit.QUANTUM_GLASS.get())){
                    // Unchecked cast: a block entity of another type at pos throws
                    // ClassCastException here.
                    tile_entity_gen_particle_accellerator_controller gen = (tile_entity_gen_particle_accellerator_controller) level.m_7702_(pos);
                    // Only ever set to true in this class; a frame that later fails the check does
                    // not clear it from here.
                    gen.hasWork = true;
                }
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        if (worldIn.m_5776_()) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_gen_particle_accellerator_controller) {
                // Overwrites the static field on each open, shared with the item energizer, so it
                // tracks the last machine opened.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        // The provider captures pos from the use call, so the container is built
                        // for this block's position.
                        return new container_gen_particle_accellerator_controller(windowID, pos, inv, player);
                    }

                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Particle Accellerator");
                    }
                };
                NetworkHooks.openScreen((ServerPlayer) player, containerProvider, be.m_58899_());
            }
            return InteractionResult.SUCCESS;
        }
    }

    @javax.annotation.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> tBlockEntityType) {
        if(level.f_46443_){
            return null;
        }
        return (tickLevel, tickPos, tickState, entity) -> {
            if(entity instanceof tile_entity_gen_particle_accellerator_controller){
                ((tile_entity_gen_particle_accellerator_controller)entity).tick();
            }
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get().m_155264_(pos, state);
    }
}
