/*
 * Runs a block entity that, on each rising edge of m_277173_ at its position, breaks the block in
 * front of it and keeps what it can of the drops in a single slot. The first server tick only
 * resolves the front position from the block's facing. Later ticks act once when the reading goes
 * above zero and then wait until it returns to zero. The slot is exposed through the item handler
 * capability and saved with the waiting flag, while front is resolved again after a load.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.core.init.TileEntityInit;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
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

public class tile_entity_block_breaker extends BlockEntity {
	
	public ItemStackHandler itemHandler = createHandler();
    /**
     * The capability wraps the same handler instance that tick() fills.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> this.itemHandler);

	public tile_entity_block_breaker(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_BLOCK_BREAKER.get(), pos, state);
	}
	
	@Override
	public void m_7651_() { super.m_7651_(); handler.invalidate(); }
	/**
	 * True after a pulse has been handled, until the reading falls back to zero; this keeps one
	 * pulse from breaking a block every tick.
	 */
	private boolean isWaitingForNeg = false;
	private BlockPos front = null;
	/**
	 * Only the four horizontal facings set front; facing NORTH from (10,64,10) gives (10,64,9).
	 * Any other value leaves front null, so the next tick tries again.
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
                tile_entity_block_breaker.this.m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }
	
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The side is ignored; every side gets the one-slot handler.
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER))
        	return handler.cast();
        return super.getCapability(cap, side);
    }
	public void tick() {
		if(f_58857_.f_46443_)
			return;
		// Resolving the direction takes a whole tick, so pulses are handled from the second tick
		// on.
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
        	// The flag is set before any check, so a pulse is consumed even when the front is air.
        	isWaitingForNeg=true;
        	if(f_58857_.m_8055_(front).m_60734_().m_204297_().m_203334_().toString().equals(Blocks.f_50016_.m_204297_().m_203334_().toString())) //if air
        		return;
        	// Drops are read before the block is broken, while its state and block entity still
        	// exist.
        	List<ItemStack> drops = getDrops();
        	if(drops.size()>0) { 
        		if(itemHandler.getStackInSlot(0).m_41619_()) { //not anything in it
        			// An empty slot takes the whole first drop.
        			itemHandler.setStackInSlot(0, drops.get(0).m_41620_(drops.get(0).m_41613_()));
        		}
        		else if(itemHandler.getStackInSlot(0).m_41720_() == drops.get(0).m_41720_() && itemHandler.getStackInSlot(0).m_41741_() > itemHandler.getStackInSlot(0).m_41613_()) { //same item and room left: add up to the free space
        			// Example: the slot holds 60 of a max 64 and the first drop has 10; rem is 4,
        			// the slot reaches 64 and 6 stay in the drop to be spilled.
        			int newAmount = drops.get(0).m_41613_();
        			int rem = itemHandler.getStackInSlot(0).m_41741_() - itemHandler.getStackInSlot(0).m_41613_();
        			if(newAmount > rem)
        				newAmount = rem;
        			itemHandler.getStackInSlot(0).m_41764_(itemHandler.getStackInSlot(0).m_41613_() + newAmount);
        			drops.get(0).m_41774_(newAmount);
        			// Changing the count on the stored stack bypasses the handler's change
        			// callback, so the tile is marked changed here.
        			m_6596_();
        		}
        	}
        	// The block is removed without drops of its own; what the slot did not take is spilled
        	// in front instead, so nothing is lost and nothing kept is copied.
        	f_58857_.m_7471_(front, true); //break the block
        	for(ItemStack drop : drops)
        		Containers.m_18992_(f_58857_, front.m_123341_(), front.m_123342_(), front.m_123343_(), drop);
        }
	}
	private List<ItemStack> getDrops() {
		BlockState curState = f_58857_.m_8055_(front);
		// The ServerLevel cast holds because tick() returns early on the client.
		return Block.m_49869_(curState, (ServerLevel) f_58857_, front, f_58857_.m_7702_(front));
	}
	
	@Override
    public void m_183515_(CompoundTag tag) {
		tag.m_128365_("inv", itemHandler.serializeNBT());
		// front is not saved; it is resolved again on the first tick after loading.
		tag.m_128379_("iswaiting", isWaitingForNeg);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        isWaitingForNeg = nbt.m_128471_("iswaiting");
        super.m_142466_(nbt);
    }
    
}
