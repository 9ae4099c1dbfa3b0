/*
 * Defines the egg machine block and binds it to tile_entity_egg_machine. The factory creates that
 * entity from its registered type, and the server-side ticker calls its tick(). A right-click on
 * the server records the entity in ValraNo.lastMachineOpened and opens a container_egg_machine
 * titled Egg Machine. When the block is removed, the machine item and one stack from each of the
 * entity's three item handlers are dropped at its position, then the parent removal runs.
 */
package com.valrano.qdc.common._0_machines.machines;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_egg_machine;
import com.valrano.qdc.common._3_containers.container_egg_machine;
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
import net.minecraftforge.network.NetworkHooks;

public class egg_machine extends BaseMachineBlock implements EntityBlock { 

    public egg_machine() {

        super(ValraNo.machineProperties);

    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!world.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            // drop the machine item and its contents when the block is removed
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            // The list ends up with four entries in this order: the machine item, then slot 0 of
            // itemHandler1, itemHandler2 and itemHandler3.
            list.add(new ItemStack(ItemInit.EGG_MACHINE.get()) );
            // The cast has no type check, so the entity at pos must be a tile_entity_egg_machine
            // whenever the drop condition holds.
            tile_entity_egg_machine te = (tile_entity_egg_machine) world.m_7702_(pos);
            // Each handler is read at slot 0 only; any further slots it may have are not added to
            // the drop list.
            list.add( te.itemHandler1.getStackInSlot(0) );
            list.add( te.itemHandler2.getStackInSlot(0) );
            list.add( te.itemHandler3.getStackInSlot(0) );
            Containers.m_19010_(world, pos, list); // dumps the contents of the list in the world
        }
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, 
        InteractionHand hand, BlockHitResult trace) {

        
            if (!world.m_5776_()) { // ensure server side
            
                BlockEntity be = world.m_7702_(pos);
                if ( be instanceof tile_entity_egg_machine ) { // only open the menu for the matching block entity
                      
                    // Overwrites the shared static entry, so after this call it points at this egg
                    // machine until any machine block writes it again.
                    ValraNo.lastMachineOpened = be;

                    MenuProvider containerProvider = new MenuProvider() {

                        @Override
                        public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {

                            // The provider captured pos from the click, so the container is built
                            // for this block; its player parameter shadows the outer one.
                            return new container_egg_machine( windowID, pos, inv, player );

                        }

                        @Override
                        public Component m_5446_() {

                            return Component.m_237113_("Egg Machine");

                        }

                    };

                    // The cast to ServerPlayer is valid only because this runs inside the
                    // server-side branch.
                    NetworkHooks.openScreen( (ServerPlayer) player, containerProvider, be.m_58899_() );
                    
                }
            
            }
            // Returned even when the entity at pos is not an egg machine, so the click is consumed
            // without opening anything.
            return InteractionResult.SUCCESS;

    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {

        // On the side where f_46443_ is set no ticker is supplied, which keeps tick() to the other
        // side.
        if (level.f_46443_) {
            return null;
        }
        return (lvl, pos, blockState, entity) -> {
            // The pattern match skips any entity of another type instead of failing on a cast.
            if (entity instanceof tile_entity_egg_machine tile) {
                tile.tick();
            }
        };

    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {

        return TileEntityInit.TILE_ENTITY_EGG_MACHINE.get().m_155264_(pos, state);

    }

}
