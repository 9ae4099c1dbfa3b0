/*
 * Defines the block placer machine block and creates a tile_entity_block_placer through
 * TileEntityInit. On non-client levels it ticks that entity, and on use it opens a
 * container_block_placer screen titled "Block Placer". When removed it passes Containers.m_19010_
 * one placer item followed by whatever its item handler holds in slot 0. Both the screen and the
 * ticker check that the block entity is a tile_entity_block_placer before acting.
 */
package com.valrano.qdc.common._0_machines.machines;

import javax.annotation.Nullable;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_placer;
import com.valrano.qdc.common._3_containers.container_block_placer;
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

public class block_placer extends BaseMachineBlock implements EntityBlock {
    public block_placer() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {

        // The list is built only when f_46443_ is false and m_60713_ rejects the new state's
        // block. Otherwise only the super call below runs.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();

            // Added before the slot contents, so the placer item is always the first entry handed
            // on.
            list.add(
                    new ItemStack(
                            ItemInit.BLOCK_PLACER.get()
                    )
            );

            BlockEntity be = worldIn.m_7702_(pos);

            // The lambda only runs when the capability is present, and it reads slot 0 alone.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                list.add(handler.getStackInSlot(0));
            });

            Containers.m_19010_(worldIn, pos, list);
        }

        // Runs after the items are handed off, and on every path through the method.
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {


        // When m_5776_ is true nothing is opened, yet SUCCESS is still returned.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_block_placer) {
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_block_placer(windowID, pos, inv, player);
                    }

                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Block Placer");
                    }
                };

                // Sends the block entity's m_58899_ value with the provider, and casts the player
                // to ServerPlayer.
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

        // The returned lambda ignores every block entity that is not a tile_entity_block_placer.
        return (lvl, pos, blockState, t) -> {
            if (t instanceof tile_entity_block_placer) {
                tile_entity_block_placer tile = (tile_entity_block_placer) t;
                tile.tick();
            }
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_BLOCK_PLACER.get().m_155264_(pos, state);
    }
}
