/*
 * Handles a generator block that, when it is removed on the server, spills its own item plus
 * whatever sits in slot 0 of its block entity's item handler. When the block directly below
 * changes, it recomputes the frame positions from its position and facing. It then asks
 * generator_functions whether those positions are built from Blocks.f_50333_, and if so flags the
 * block entity as having work. The frame field lives on the block object, so it holds the
 * positions from the latest such check. A ticker is handed out only on the server, and it drives
 * the block entity's tick().
 */
package com.valrano.qdc.common._0_machines.machines.generators;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common._0_machines.classes.generator_functions;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_sponge_absorber;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class gen_sponge_absorber extends BaseMachineBlock implements EntityBlock {
	
	public List<BlockPos> frame = null;
	
	public gen_sponge_absorber() {
		super(ValraNo.machineProperties); 
	}
	
	@Override
	   public void m_6810_(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
	      // Skipped on the client and when the new state is still this same block, so a state-only
	      // change does not spill anything.
	      if (!worldIn.f_46443_ && !oldState.m_60713_(newState.m_60734_())) {
              // The list always starts with the machine's own item; the slot contents follow when
              // the capability is present.
              NonNullList<ItemStack> list  = NonNullList.m_122779_();;
              list.add(new ItemStack(ItemInit.GEN_SPONGE_ABSORBER.get()));
              BlockEntity be = worldIn.m_7702_(pos);
              be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                  list.add(h.getStackInSlot(0));
              });

	         Containers.m_19010_(worldIn, pos, list);
	      }

	      super.m_6810_(oldState, worldIn, pos, newState, isMoving);
	   }
	
	@Override
	public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
		// Only a change one block lower in y counts; for a machine at y=64 that is a neighbor at
		// y=63.
		if(!level.m_5776_() && neighbor.m_123342_() == pos.m_123342_()-1) { //level below
			frame = generator_functions.getFrameLocations(pos, level.m_8055_(pos).m_61143_(BlockProperties.FACING));
			// A ready frame sets hasWork to true; nothing here sets it back to false.
			if(generator_functions.isFrameReady(
					(Level) level, 
					frame, 
					Blocks.f_50333_ //frame block
					)) {
				// The cast assumes the block entity at pos is this machine's type.
				tile_entity_gen_sponge_absorber gen = (tile_entity_gen_sponge_absorber) level.m_7702_(pos);
				gen.hasWork = true;
			}
		}
		super.onNeighborChange(state, level, pos, neighbor);
	}
	
	@Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // The client gets no ticker, so tick() runs only on the server.
        if (level.f_46443_) { return null; }
        // The type check guards the cast, since the ticker is typed for any block entity type.
        return (lvl, pos, blockState, t) -> { if (t instanceof tile_entity_gen_sponge_absorber) {
            tile_entity_gen_sponge_absorber tile = (tile_entity_gen_sponge_absorber) t;
            tile.tick(); } };
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_SPONGE_ABSORBER.get().m_155264_(pos, state);
    }
	
}
