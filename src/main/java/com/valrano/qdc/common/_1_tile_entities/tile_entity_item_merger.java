/*
 * Combines two item inputs into a result on a fixed timer. Every tickLimit (100) server ticks, the
 * stacks in itemHandler1 and itemHandler2 are matched against ValraNo.recipeBox. If the counts and
 * the result slot allow it, doWork takes the inputs and fills itemHandler3. Automation reaches the
 * three single-slot handlers through getCapability, which puts the two inputs on the sides beside
 * the FACING direction and the result below. Each handler change calls m_6596_, and the three
 * inventories are saved under inv1, inv2 and inv3.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.classes.BlockProperties;
import com.valrano.qdc.common.boxes.classes.item_merger_recipe;
import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_item_merger extends BlockEntity {

    /**
     * itemHandler1 holds the primary input, itemHandler2 the secondary and itemHandler3 the
     * result; each has one slot, so slot 0 is the only index used.
     */
    public ItemStackHandler itemHandler1 = createHandler();
    public ItemStackHandler itemHandler2 = createHandler();
    public ItemStackHandler itemHandler3 = createResultHandler();

    /**
     * Each LazyOptional wraps one handler and is invalidated with the block entity in m_7651_,
     * after which holders of it no longer reach the handler.
     */
    private LazyOptional<IItemHandler> handler1 = LazyOptional.of(() -> this.itemHandler1);
    private LazyOptional<IItemHandler> handler2 = LazyOptional.of(() -> this.itemHandler2);

    private LazyOptional<IItemHandler> handler3 = LazyOptional.of(() -> this.itemHandler3);

    public tile_entity_item_merger(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_ITEM_MERGER.get(), pos, state);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        handler1.invalidate();
        handler2.invalidate();
        handler3.invalidate();
    }
    private ItemStackHandler createHandler() {
        // Input slots accept items normally; onContentsChanged calls m_6596_ on this block entity
        // for every change.
        return new ItemStackHandler(1) {
            protected void onContentsChanged(int slot) {
                tile_entity_item_merger.this.m_6596_();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }
    private ItemStackHandler createResultHandler() {
        return new ItemStackHandler(1) {
            protected void onContentsChanged(int slot) {
                tile_entity_item_merger.this.m_6596_();
            }

            // the result slot accepts no inserted items: the given stack is returned untouched
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return stack;
            }
        };
    }
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Handler1 sits on the side 90 degrees clockwise of FACING and handler2 on the side
        // counter-clockwise of it; for FACING NORTH that is EAST for handler1 and WEST for
        // handler2. DOWN always gives the result handler, and any other side, including a null
        // side, falls through to super.
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            Direction dir = f_58857_.m_8055_(m_58899_()).m_61143_(BlockProperties.FACING);
            if(dir == Direction.NORTH ){
                if(side == Direction.WEST){
                    return handler2.cast();
                }
                else if(side == Direction.EAST){
                    return handler1.cast();
                }
            }
            else if(dir ==  Direction.SOUTH ){
                if(side == Direction.WEST){
                    return handler1.cast();
                }
                else if(side == Direction.EAST){
                    return handler2.cast();
                }
            }
            else if(dir ==  Direction.WEST ){
                if(side == Direction.SOUTH){
                    return handler2.cast();
                }
                else if(side == Direction.NORTH){
                    return handler1.cast();
                }
            }
            else if(dir ==  Direction.EAST ){
                if(side == Direction.NORTH){
                    return handler2.cast();
                }
                else if(side == Direction.SOUTH){
                    return handler1.cast();
                }
            }
            if(side == Direction.DOWN){
                return handler3.cast();
            }
        }
        return super.getCapability(cap, side);
    }
    /**
     * tickCount is not saved, so after a reload the first attempt comes a full tickLimit later.
     */
    private int tickCount =0;

    private int tickLimit=100;

    public void tick() {
        if(f_58857_.f_46443_) {
            return;
        }
        tickCount+=1;
        // Every check below returns early and waits for the next 100-tick boundary, since
        // tickCount has already been reset.
        if(tickCount==tickLimit){
            tickCount=0;
            if(itemHandler1.getStackInSlot(0).m_41619_() || itemHandler2.getStackInSlot(0).m_41619_()){
                return;
            }

            // Lookup is by item pair in slot order, so swapping the inputs between the two sides
            // may find a different recipe or none at all.
            item_merger_recipe recipe = ValraNo.recipeBox.findRecipe(itemHandler1.getStackInSlot(0).m_41720_(),itemHandler2.getStackInSlot(0).m_41720_());
            if(recipe == null){
                return;
            }
            // Example: a recipe needing 2 primary and 1 secondary runs with 5 and 3 in the slots,
            // and the surplus stays for later cycles.
            if(!(itemHandler1.getStackInSlot(0).m_41613_() >= recipe.primaryCount && itemHandler2.getStackInSlot(0).m_41613_() >= recipe.secondaryCount)){
                return;
            }

            // A different item in the result slot blocks merging until it is taken out.
            if(!itemHandler3.getStackInSlot(0).m_41619_() && itemHandler3.getStackInSlot(0).m_41720_() != recipe.resultItem){
                return;
            }

            if(itemHandler3.getStackInSlot(0).m_41619_()){
                doWork(recipe,true);
                return;
            }
            // rem is the room left in the result stack: at 60 out of a 64 limit, rem is 4, so a
            // resultCount of 4 merges but a resultCount of 5 waits.
            int rem = itemHandler3.getStackInSlot(0).m_41741_() - itemHandler3.getStackInSlot(0).m_41613_();
            if(rem >= recipe.resultCount){
                doWork(recipe,false);
            }

        }
    }
    /**
     * The inputs are reduced in place on the held stacks; isEmpty selects between creating a new
     * result stack and growing the existing one. The change is marked at the end.
     */
    private void doWork(item_merger_recipe recipe,boolean isEmpty){
        // Example: inputs of 10 and 3 with recipe counts 2 and 1 are left at 8 and 2.
        itemHandler1.getStackInSlot(0).m_41764_(itemHandler1.getStackInSlot(0).m_41613_()-recipe.primaryCount);
        itemHandler2.getStackInSlot(0).m_41764_(itemHandler2.getStackInSlot(0).m_41613_()-recipe.secondaryCount);
        if(isEmpty){
            ItemStack is =new ItemStack(recipe.resultItem);
            is.m_41764_(recipe.resultCount);
            // A copy of the freshly built stack fills the empty result slot; later merges grow
            // that stack by resultCount instead.
            itemHandler3.setStackInSlot(0,is.m_41777_());
        }
        else{
            itemHandler3.getStackInSlot(0).m_41764_(itemHandler3.getStackInSlot(0).m_41613_()+recipe.resultCount);
        }
        m_6596_();

    }
    /**
     * Each handler's own serialized form is nested under its key, so the slot contents are
     * restored exactly in m_142466_.
     */
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv1", this.itemHandler1.serializeNBT());
        tag.m_128365_("inv2", this.itemHandler2.serializeNBT());
        tag.m_128365_("inv3", this.itemHandler3.serializeNBT());

    }
    @Override
    public void m_142466_(CompoundTag nbt) {
        // The inventories are read back under the same three keys they were written with, before
        // the base class loads its part.
        this.itemHandler1.deserializeNBT(nbt.m_128469_("inv1"));
        this.itemHandler2.deserializeNBT(nbt.m_128469_("inv2"));
        this.itemHandler3.deserializeNBT(nbt.m_128469_("inv3"));

        super.m_142466_(nbt);
    }
}
