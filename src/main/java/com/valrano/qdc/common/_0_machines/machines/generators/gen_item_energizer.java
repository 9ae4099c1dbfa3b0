/*
 * Item energizer machine block linking a block entity, a frame of quantum glass and a menu.
 * Breaking it drops its own item plus the stack in slot 0 of the block entity's item handler. A
 * change in the block one level below rebuilds the frame positions from the FACING property and,
 * when generator_functions.isFrameReady accepts them, sets hasWork on the block entity. Using it
 * records the block entity in ValraNo.lastMachineOpened and opens a container_gen_item_energizer
 * menu, while the returned ticker calls the block entity's tick().
 */
package com.valrano.qdc.common._0_machines.machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_item_energizer;
import com.valrano.qdc.common._3_containers.container_gen_item_energizer;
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

public class gen_item_energizer extends BaseMachineBlock implements EntityBlock {

    /**
     * Holds the frame from the latest qualifying neighbour change; it is null until the first one
     * and afterwards reflects whichever energizer position ran last.
     */
    public List<BlockPos> frame = null;

    public gen_item_energizer(){
        super(ValraNo.machineProperties);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // No drops when worldIn.f_46443_ is true or when state.m_60713_ accepts newState's block;
        // super.m_6810_ still runs after this check either way.
        if (!worldIn.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.GEN_ITEM_ENERGIZER.get()));
            BlockEntity be = worldIn.m_7702_(pos);
            // The list is the block item first, then slot 0's stack; if the item handler
            // capability is absent only the block item drops.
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
            // Only neighbours exactly one below on this axis count, with nothing else compared: if
            // pos gives 64, a neighbour giving 63 passes whatever else differs, while one giving
            // 64 or 62 is ignored.
            if(neighbor.m_123342_()== pos.m_123342_()-1){
                // the block instance is shared, so the frame is worked out for this position each time
                this.frame = generator_functions.getFrameLocations(pos, level.m_8055_(pos).m_61143_(BlockProperties.FACING));
                // Both casts are preconditions: the LevelReader must be a Level, and the block
                // entity at pos must be a tile_entity_gen_item_energizer, or a ClassCastException
                // is thrown.
                if(generator_functions.isFrameReady((Level)level, this.frame, BlockInit.QUANTUM_GLASS.get())){
                    tile_entity_gen_item_energizer gen = (tile_entity_gen_item_energizer) level.m_7702_(pos);
                    gen.hasWork = true;
                }
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // When m_5776_ is true the call returns SUCCESS at once; the menu opens only on the other
        // branch, where the player is cast to ServerPlayer.
        if (worldIn.m_5776_()) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity be = worldIn.m_7702_(pos);
            if (be instanceof tile_entity_gen_item_energizer) {
                // This static field is overwritten on every open, so it holds the most recently
                // used machine regardless of type.
                ValraNo.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_gen_item_energizer(windowID, pos, inv, player);
                    }

                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Item Energizer");
                    }
                };
                NetworkHooks.openScreen((ServerPlayer) player, containerProvider, be.m_58899_());
            }
            // SUCCESS is returned even when the block entity at pos is another type and no menu
            // opens.
            return InteractionResult.SUCCESS;
        }
    }

    @javax.annotation.Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> tBlockEntityType) {
        if(level.f_46443_){
            return null;
        }
        return (tickLevel, tickPos, tickState, entity) -> {
            if(entity instanceof tile_entity_gen_item_energizer){
                ((tile_entity_gen_item_energizer)entity).tick();
            }
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_ITEM_ENERGIZER.get().m_155264_(pos, state);
    }
}
