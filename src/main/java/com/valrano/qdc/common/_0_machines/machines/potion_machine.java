/*
 * Machine block that drops its item and the first slot of its block entity's item handler when
 * replaced by another block. It opens the potion machine menu for a player on use. The block
 * entity gets no ticker, so this block never drives per-tick work. The menu path records the block
 * entity in the shared ValraNo.lastMachineOpened before the screen opens.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_potion_machine;
import com.valrano.qdc.common._3_containers.container_potion_machine;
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

public class potion_machine extends BaseMachineBlock implements EntityBlock {
    public potion_machine() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skips drops where f_46443_ is true and where the new state's block still matches, so
        // only a real replacement spills items.
        if (!worldIn.f_46443_ && !oldState.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.POTION_MACHINE.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            // Reads the stack through the Forge item-handler capability, not a typed field; with
            // no capability only the machine item drops, so the list holds one or two stacks.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> list.add(handler.getStackInSlot(0)));
            Containers.m_19010_(worldIn, pos, list);
        }
        super.m_6810_(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The player is cast to ServerPlayer only inside this branch, while SUCCESS is returned
        // either way.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_potion_machine) {
                // Replaces whatever machine was recorded there before, so only the most recent
                // opening is kept.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_potion_machine(windowID, pos, inv, player);
                    }
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Potion Machine");
                    }
                };
                // The block position travels with the screen-opening data, letting the client
                // build container_potion_machine for the same block.
                NetworkHooks.openScreen((ServerPlayer)player, containerProvider, be.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Null on both sides, unlike the other ticking machines, so nothing calls a tick method on
        // this block entity from here.
        return null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_POTION_MACHINE.get().m_155264_(pos, state);
    }


}
