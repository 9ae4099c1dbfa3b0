/*
 * Defines the enchanter block and links it to tile_entity_enchanter, which it creates through the
 * type registered in TileEntityInit. It never supplies a ticker, so the entity does no periodic
 * work through this block. A server-side right-click stores the entity in
 * ValraNo.lastMachineOpened, runs calcNumOfQuantumLibrary on it, then opens a container_enchanter
 * titled Enchanter. On removal, the machine item and slot 0 of the entity's item handler drop at
 * the block's position.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_enchanter;
import com.valrano.qdc.common._3_containers.container_enchanter;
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

public class enchanter extends BaseMachineBlock implements EntityBlock { 

    public enchanter() {

        super(ValraNo.machineProperties);

    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!world.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            // drop the machine item and its contents when the block is removed
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            // Added before anything is read from the entity, so the enchanter item drops even if
            // the handler is absent.
            list.add(new ItemStack(ItemInit.ENCHANTER.get()));
            BlockEntity be = world.m_7702_(pos);
            // Only slot 0 is collected; with no item-handler capability present the lambda never
            // runs.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(cap -> list.add(cap.getStackInSlot(0)));
            Containers.m_19010_(world, pos, list); // dumps the contents of the list in the world
        }
        // Parent handling follows on every path, after the entity has been read for the drop.
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, 
        InteractionHand hand, BlockHitResult trace) {

        
            if (!world.m_5776_()) { // ensure server side
            
                BlockEntity be = world.m_7702_(pos);
                if ( be instanceof tile_entity_enchanter ) { // only open the menu for the matching block entity
                      
                    // Static and shared across machine types, so it always names the last machine
                    // opened by any player.
                    ValraNo.lastMachineOpened = be;

                    tile_entity_enchanter tee = (tile_entity_enchanter) be;
                    // Recomputed on every server-side open, before the provider is made and the
                    // screen opened, so whatever the call updates in the entity is current when
                    // container_enchanter is built.
                    tee.calcNumOfQuantumLibrary();

                    MenuProvider containerProvider = new MenuProvider() {

                        @Override
                        public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {

                            return new container_enchanter( windowID, pos, inv, player );

                        }

                        @Override
                        public Component m_5446_() {

                            return Component.m_237113_("Enchanter");

                        }

                    };

                    // Sends the block position along with the open request; the ServerPlayer cast
                    // holds because of the server-side check above.
                    NetworkHooks.openScreen( (ServerPlayer) player, containerProvider, be.m_58899_() );
                    
                }
            
            }
            // SUCCESS is returned on both sides and whether or not a menu opened.
            return InteractionResult.SUCCESS;

    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {

        // The null is returned on both sides with no flag check, unlike the ticking machines.
        return null; // this block entity does not tick
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {

        // Each placed enchanter gets a new entity of the registered type at pos.
        return TileEntityInit.TILE_ENTITY_ENCHANTER.get().m_155264_(pos, state);

    }

}
