/*
 * Defines the block breaker machine block and creates a tile_entity_block_breaker as its block
 * entity. It gives non-client levels a ticker that calls that entity's tick, and opens a
 * container_block_breaker screen when used. On removal it hands Containers.m_19010_ a stack of its
 * own item plus the entity's slot 0. The ticker and the screen act only when the block entity at
 * pos is a tile_entity_block_breaker.
 */
package com.valrano.qdc.common._0_machines.machines;

import javax.annotation.Nullable;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_breaker;
import com.valrano.qdc.common._3_containers.container_block_breaker;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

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
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

public class block_breaker extends BaseMachineBlock implements EntityBlock {

    public block_breaker() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {

        // Runs only when f_46443_ is false, the same flag the ticker uses to skip the client, and
        // when m_60713_ is false for the new state's m_60734_ result.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();

            // The machine's own item goes first, so the list holds at least one stack even when
            // the capability is absent.
            list.add(
                    new ItemStack(
                            ItemInit.BLOCK_BREAKER.get()
                    )
            );

            BlockEntity be = worldIn.m_7702_(pos);

            // Only slot 0 is collected. A handler with more slots keeps the rest out of the list,
            // and an absent capability leaves only the machine item.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                list.add(handler.getStackInSlot(0));
            });

            Containers.m_19010_(worldIn, pos, list);
        }

        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level worldIn,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {


        // The menu opens only when m_5776_ is false. On the other side the method still falls
        // through to SUCCESS.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_block_breaker) {
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_block_breaker(windowID, pos, inv, player);
                    }

                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Block Breaker");
                    }
                };

                // The block entity's m_58899_ value is sent as extra data with the provider, and
                // the cast assumes the player on this side is a ServerPlayer.
                NetworkHooks.openScreen((ServerPlayer) player, containerProvider, be.m_58899_());
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.f_46443_) {
            return null;
        } // Server side only

        // One lambda serves any block entity type passed in. The instanceof test makes it do
        // nothing for anything but tile_entity_block_breaker.
        return (lvl, pos, blockState, t) -> {
            if (t instanceof tile_entity_block_breaker) {
                tile_entity_block_breaker tile = (tile_entity_block_breaker) t;
                tile.tick();
            }
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_BLOCK_BREAKER.get().m_155264_(pos, state);
    }

}
