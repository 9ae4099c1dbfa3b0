/*
 * Runs a block entity that, on each rising edge of m_277173_ at its position, places one block
 * from its single slot into the position in front if that position is air. As in the breaker, the
 * first server tick only resolves the front position from facing, and after acting it waits until
 * the reading returns to zero. The slot is exposed through the item handler capability and saved
 * with the waiting flag, while front is recomputed after a load.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.core.init.TileEntityInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_block_placer extends BlockEntity {
	
	public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> this.itemHandler);

	public tile_entity_block_placer(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_BLOCK_PLACER.get(), pos, state);
	}
	
	@Override
	public void m_7651_() { super.m_7651_(); handler.invalidate(); }
	private boolean isWaitingForNeg = false;
	private BlockPos front = null;
	/**
	 * front is set only for the four horizontal facings; facing EAST from (10,64,10) gives
	 * (11,64,10), and other values leave it null for a retry next tick.
	 */
	private void getDirection() {
		GlobalFuncs.msg(m_58899_().m_123344_());
		Direction dir = f_58857_.m_8055_(m_58899_()).m_61143_(BlockProperties.FACING);
		switch(dir) {
		case EAST:
			front = new BlockPos(m_58899_().m_123341_()+1, m_58899_().m_123342_(), m_58899_().m_123343_());
			break;
		case NORTH:
			front = new BlockPos(m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_()-1);
			break;
		case SOUTH:
			front = new BlockPos(m_58899_().m_123341_(), m_58899_().m_123342_(), m_58899_().m_123343_()+1);
			break;
		case WEST:
			front = new BlockPos(m_58899_().m_123341_()-1, m_58899_().m_123342_(), m_58899_().m_123343_());
			break;
		default:
			break;
		
		}
	}
	private ItemStackHandler createHandler() {

        return new ItemStackHandler(1) { //1 slot
            @Override
            protected void onContentsChanged(int slot) {
                //update tile
                tile_entity_block_placer.this.m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }

        };
    }

	
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The side is ignored; every side sees the same one-slot handler.
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER))
        	return handler.cast();
        return super.getCapability(cap, side);
    }
	public void tick() {
		if(f_58857_.f_46443_)
			return;
		// The first tick only resolves front, so placing starts on a later tick.
		if(front == null) {
			getDirection();
			return;
		}
        if(isWaitingForNeg) {
        	if(f_58857_.m_277173_(m_58899_()) == 0)
        		isWaitingForNeg = false;
        	return;
        }
        if(f_58857_.m_277173_(m_58899_()) > 0){
        	// The flag is set first, so every early return below still consumes the pulse.
        	isWaitingForNeg=true;
        	if(f_58857_.m_8055_(front).m_60734_().m_204297_().m_203334_().toString().equals(Blocks.f_50016_.m_204297_().m_203334_().toString())) { //if air
        		ItemStack st = null;
        		if(itemHandler.getStackInSlot(0).m_41720_() != Items.f_41852_) { //not air
        			st = itemHandler.getStackInSlot(0);
        			// The block form of the held item; when it has none, the pulse passes and the
        			// item stays.
        			Block toPlace = Block.m_49814_(st.m_41720_());
        			if(toPlace == Blocks.f_50016_) //no block form: the item stays
        				return;
        			// One item is taken before placing; with 5 in the slot, a pulse leaves 4 and
        			// one block in front. The count is set on the stored stack directly, so the
        			// tile is marked changed by hand.
        			itemHandler.getStackInSlot(0).m_41764_(st.m_41613_()-1);
        			m_6596_();
        			// The block's default state is placed.
        			f_58857_.m_46597_(front, toPlace.m_49966_());
        		}
        		else
        			return;
        	}
        	else
        		return;
        }
	}
	
	@Override
    public void m_183515_(CompoundTag tag) {
		tag.m_128365_("inv", itemHandler.serializeNBT());
		// Saving the waiting flag means a reload during a pulse does not act again before the
		// reading drops to zero.
		tag.m_128379_("iswaiting", isWaitingForNeg);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        isWaitingForNeg = nbt.m_128471_("iswaiting");
        super.m_142466_(nbt);
    }

}
