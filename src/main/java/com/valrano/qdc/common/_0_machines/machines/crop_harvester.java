/*
 * Defines the crop harvester machine block and creates a tile_entity_crop_harvester as its block
 * entity. On removal it passes Containers.m_19010_ a harvester item and the handler's slot 0.
 * Before opening its container_crop_harvester screen, it records the block entity in the shared
 * static ValraNo.lastMachineOpened. On non-client levels a ticker calls the entity's tick whenever
 * the entity is a tile_entity_crop_harvester.
 */
package com.valrano.qdc.common._0_machines.machines;

import javax.annotation.Nullable;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_harvester;
import com.valrano.qdc.common._3_containers.container_crop_harvester;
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

public class crop_harvester extends BaseMachineBlock implements EntityBlock {

    public crop_harvester(){
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {

        // Skipped when f_46443_ is true or when m_60713_ holds for the new state's block. In those
        // cases only the super call runs.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();

            // The harvester item is always the first entry, whatever the handler holds.
            list.add(
                    new ItemStack(
                            ItemInit.CROP_HARVESTER.get()
                    )
            );

            BlockEntity be = worldIn.m_7702_(pos);

            // Reads slot 0 only, and only when the item handler capability is present.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                list.add(handler.getStackInSlot(0));
            });

            Containers.m_19010_(worldIn, pos, list);
        }

        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {


        // When m_5776_ is true, neither the static field nor the screen is touched.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_crop_harvester) {
                // Set before the screen opens and never cleared here. Each open of a harvester or
                // planter overwrites it, so whoever reads it sees the latest one opened.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_crop_harvester(windowID, pos, inv, player);
                    }

                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Crop Harvester");
                    }
                };

                // Casts the player to ServerPlayer and sends the block entity's m_58899_ value as
                // extra data.
                NetworkHooks.openScreen((ServerPlayer) player, containerProvider, be.m_58899_());
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.f_46443_) { return null; } // Server side only

        // Filters by instanceof, so other block entity types passed in are not ticked.
        return (lvl, pos, blockState, t) -> {
            if(t instanceof tile_entity_crop_harvester){
                tile_entity_crop_harvester tile = (tile_entity_crop_harvester) t;
                tile.tick();
            }
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_CROP_HARVESTER.get().m_155264_(pos, state);
    }

}
