/*
 * Tree harvester block that spills its machine item and the first item-handler slot of its block
 * entity when replaced by a different block. It opens the tree harvester menu on use. It hands out
 * a ticker that calls tile_entity_tree_harvester.tick() only where f_46443_ is false. The opening
 * path writes the block entity into the static ValraNo.lastMachineOpened before the screen is
 * shown.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_harvester;
import com.valrano.qdc.common._3_containers.container_tree_harvester;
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

public class tree_harvester extends BaseMachineBlock implements EntityBlock {
    public tree_harvester() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change that leaves this block in place, or a call where f_46443_ is true, drops
        // nothing.
        if (!worldIn.f_46443_ && !oldState.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.TREE_HARVESTER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            // The stack in slot 0 is added only when the block entity exposes an item handler; the
            // list then has two entries, else one.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> list.add(handler.getStackInSlot(0)));
            Containers.m_19010_(worldIn, pos, list);
        }
        // Runs after the drop step on every call, guarded or not.
        super.m_6810_(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Guarding here keeps the ServerPlayer cast on the side where it applies; the result is
        // SUCCESS regardless of whether a menu opened.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_tree_harvester) {
                // Overwrites the shared field, so only the last machine opened is remembered
                // across all these blocks.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_tree_harvester(windowID, pos, inv, player);
                    }
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Tree Harvester");
                    }
                };
                // Passing the block entity's position lets the receiving side rebuild
                // container_tree_harvester at the same block.
                NetworkHooks.openScreen((ServerPlayer)player, containerProvider, be.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Where f_46443_ is true there is no ticker, so harvester ticks happen only on the other
        // side.
        if (level.f_46443_) return null;
        return (lvl, pos, blockState, be) -> {
            // Any block entity of another type at this position is passed over without a tick.
            if (be instanceof tile_entity_tree_harvester tile) tile.tick();
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_TREE_HARVESTER.get().m_155264_(pos, state);
    }


}
