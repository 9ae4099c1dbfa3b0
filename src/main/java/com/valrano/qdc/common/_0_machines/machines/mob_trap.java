/*
 * Machine block that drops its own item plus every stack held by its tile_entity_mob_trap when
 * replaced by another block, and opens the mob trap menu for a player. It ticks that block entity
 * only where f_46443_ is false. Entities passed to m_141947_ go to the block entity's add method
 * if EggBox finds a spawn egg for them. Each path looks up the block entity at the same position.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_mob_trap;
import com.valrano.qdc.common._3_containers.container_mob_trap;
import com.valrano.qdc.common.boxes.EggBox;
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
import net.minecraft.world.entity.Entity;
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
import net.minecraftforge.network.NetworkHooks;

public class mob_trap extends BaseMachineBlock implements EntityBlock {
    public mob_trap() {
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only while f_46443_ is false and the new state's block differs from the old
        // one, so a change that keeps this block spills nothing.
        if (!worldIn.f_46443_ && !oldState.m_60713_(newState.m_60734_())) {
            // Drop order is fixed: the machine item, slot 0 of itemHandler1, then slots 0 to 8 of
            // itemHandler2, eleven stacks in all, some possibly empty.
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.MOB_TRAP.get()));
            tile_entity_mob_trap te = (tile_entity_mob_trap)worldIn.m_7702_(pos);
            list.add(te.itemHandler1.getStackInSlot(0));
            for (int i = 0; i < 9; i++)
                list.add(te.itemHandler2.getStackInSlot(i));
            Containers.m_19010_(worldIn, pos, list);
        }
        // Runs on every call; only the drop step above is guarded.
        super.m_6810_(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The ServerPlayer cast below depends on this branch; SUCCESS is still returned on both
        // sides, even with no matching block entity.
        if (!worldIn.m_5776_()) {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_mob_trap) {
                // Static slot overwritten by every machine here that opens a menu, so it holds
                // only the latest one.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_mob_trap(windowID, pos, inv, player);
                    }
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Mob Trap");
                    }
                };
                NetworkHooks.openScreen((ServerPlayer)player, containerProvider, be.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // With f_46443_ true no ticker exists, so tick() runs only on the other side.
        if (level.f_46443_) return null;
        return (lvl, pos, blockState, be) -> {
            if (be instanceof tile_entity_mob_trap tile) tile.tick();
        };
    }


    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!level.f_46443_) {
            // Entities with no spawn egg are ignored, and while isWorking is true none are added;
            // super.m_141947_ still runs for every entity.
            if (EggBox.getSpawnEgg(entity) != null) {
                tile_entity_mob_trap te = (tile_entity_mob_trap)level.m_7702_(pos);
                if (!te.isWorking) te.add(entity);
            }
        }
        super.m_141947_(level, pos, state, entity);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_MOB_TRAP.get().m_155264_(pos, state);
    }

}
