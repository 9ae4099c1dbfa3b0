/*
 * Repair machine block that drops its item and slot 0 of its block entity's item handler when a
 * different block takes its place. It opens the repairer menu on use. It ticks
 * tile_entity_repairer only where f_46443_ is false. Menu opening stores the block entity in the
 * static ValraNo.lastMachineOpened, which every machine here shares.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_repairer;
import com.valrano.qdc.common._3_containers.container_repairer;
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

public class repairer extends BaseMachineBlock implements EntityBlock {
    public repairer() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Both conditions must hold: f_46443_ false, and old and new states belonging to different
        // blocks; otherwise nothing is dropped.
        if (!worldIn.f_46443_ && !oldState.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.REPAIRER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            // Only slot 0 is taken from the capability's handler, so stacks in any further slots
            // are not part of this drop list.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> list.add(handler.getStackInSlot(0)));
            Containers.m_19010_(worldIn, pos, list);
        }
        // Called whether or not drops were made.
        super.m_6810_(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Opening the screen needs the ServerPlayer cast, which is why it stays inside this check;
        // other block entity types open nothing yet still report SUCCESS.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_repairer) {
                // Set before openScreen, so it already names this block entity while the menu is
                // being built.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_repairer(windowID, pos, inv, player);
                    }
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Repairer");
                    }
                };
                // Sends the block entity's position along so the client can create its matching
                // container_repairer.
                NetworkHooks.openScreen((ServerPlayer)player, containerProvider, be.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // No ticker where f_46443_ is true, so tile_entity_repairer.tick() runs on one side only.
        if (level.f_46443_) return null;
        return (lvl, pos, blockState, be) -> {
            // The type check skips any other block entity found at the position.
            if (be instanceof tile_entity_repairer tile) tile.tick();
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_REPAIRER.get().m_155264_(pos, state);
    }


}
