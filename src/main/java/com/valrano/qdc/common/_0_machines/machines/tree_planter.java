/*
 * Tree planter block that drops its own item plus slot 0 of its block entity's item handler when a
 * different block replaces it. It opens the tree planter menu on use. It ticks
 * tile_entity_tree_planter only where f_46443_ is false. Before its screen opens, the block entity
 * is written to the shared static ValraNo.lastMachineOpened.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_planter;
import com.valrano.qdc.common._3_containers.container_tree_planter;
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

public class tree_planter extends BaseMachineBlock implements EntityBlock {
    public tree_planter() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops require f_46443_ false and a new state of some other block; a state update that
        // keeps this block drops nothing.
        if (!worldIn.f_46443_ && !oldState.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.TREE_PLANTER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            // If the item-handler capability is absent, the lambda never runs and only the planter
            // item is dropped; later slots, if any, are not read.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> list.add(handler.getStackInSlot(0)));
            Containers.m_19010_(worldIn, pos, list);
        }
        // Not guarded, so it runs for every state change, including ones that dropped nothing.
        super.m_6810_(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The ServerPlayer cast and screen opening sit inside this check; SUCCESS is returned even
        // when nothing opened.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_tree_planter) {
                // Same static field the other machines write, so opening any of them replaces this
                // entry.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_tree_planter(windowID, pos, inv, player);
                    }
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Tree Planter");
                    }
                };
                // The block position is included so the client builds container_tree_planter for
                // the same block entity.
                NetworkHooks.openScreen((ServerPlayer)player, containerProvider, be.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Returning null where f_46443_ is true leaves planting ticks to the other side only.
        if (level.f_46443_) return null;
        return (lvl, pos, blockState, be) -> {
            // Block entities of any other type at this position get no tick.
            if (be instanceof tile_entity_tree_planter tile) tile.tick();
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_TREE_PLANTER.get().m_155264_(pos, state);
    }


}
