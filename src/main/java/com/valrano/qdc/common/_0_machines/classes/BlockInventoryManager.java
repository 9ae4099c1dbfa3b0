/*
 * Static helpers for the container inside a machine block entity, or in the block directly above a
 * machine (see getChestPos). Each helper fetches the block entity, asks it for the item handler
 * capability on its NORTH side, and scans the slots in order until one matches. Inside those
 * lambdas the outcome goes into the shared static fields, because a lambda cannot assign an
 * enclosing local. Each helper resets its field before scanning. The check helpers only read, the
 * place helpers insert one item, and the disassembly helper extracts a stack and adds its
 * particles.
 */
package com.valrano.qdc.common._0_machines.classes;

import com.valrano.qdc.Globals.GlobalFuncs;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class BlockInventoryManager 
{
    /**
     * Holds the result of the latest check or placement call. Every method resets it to false
     * first, so a missing block entity or a missing capability leaves it false.
     */
    private static boolean placeResult = false;
    /**
     * Written only by getNextRemoveItemFromBlock, which returns it instead of placeResult.
     */
    private static boolean disassemblyResult = false;

    /**
     * Checks the block entity at pos itself, not the one above it. The result is true when the
     * first qualifying slot is found: either a slot holding Items.f_41852_, or a slot holding the
     * same item with a count below its limit.
     */
    public static boolean block_placer_has_item(Level world, BlockPos pos, Item item)
    {
        BlockEntity container = world.m_7702_(pos);
        placeResult = false;

        if (container != null)
        {
            // When the handler is absent, ifPresent never runs the lambda, so the result stays
            // false.
            container.getCapability(ForgeCapabilities.ITEM_HANDLER,Direction.NORTH)
            .ifPresent(handler -> 
            {
                int slotCount = handler.getSlots();

                for (int i = 0; i < slotCount; i++)
                {
                    ItemStack stack = handler.getStackInSlot(i);

                    if (stack.m_41720_() == Items.f_41852_) 
                    {
                        placeResult = true;
                        break;
                    }

                    // Items are matched by identity only, with stack data ignored, unlike the
                    // place helpers. A stack at 63 of a 64 limit qualifies, and one at 64 does
                    // not.
                    if(stack.m_41720_() == item && stack.m_41613_() < stack.m_41741_())
                    {
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }
    
    
    /**
     * Same scan as block_placer_has_item, also at pos itself.
     */
    public static boolean block_breaker_hasSpaceFor(Level world, BlockPos pos, Item item)
    {
        BlockEntity container = world.m_7702_(pos);
        placeResult = false;

        if (container != null)
        {
            container.getCapability(ForgeCapabilities.ITEM_HANDLER,Direction.NORTH)
            .ifPresent(handler -> 
            {
                int slotCount = handler.getSlots();

                for (int i = 0; i < slotCount; i++)
                {
                    ItemStack stack = handler.getStackInSlot(i);

                    if (stack.m_41720_() == Items.f_41852_) 
                    {
                        placeResult = true;
                        break;
                    }

                    if(stack.m_41720_() == item && stack.m_41613_() < stack.m_41741_())
                    {
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }

    /**
     * Same scan, but on the container above harvesterPos.
     */
    public static boolean chestHasSpaceFor(Level world, BlockPos harvesterPos, Item item)
    {
        BlockEntity container = world.m_7702_(getChestPos(harvesterPos));
        placeResult = false;

        if (container != null)
        {
            container.getCapability(ForgeCapabilities.ITEM_HANDLER,Direction.NORTH)
            .ifPresent(handler -> 
            {
                int slotCount = handler.getSlots();

                for (int i = 0; i < slotCount; i++)
                {
                    ItemStack stack = handler.getStackInSlot(i);

                    if (stack.m_41720_() == Items.f_41852_) 
                    {
                        placeResult = true;
                        break;
                    }

                    if(stack.m_41720_() == item && stack.m_41613_() < stack.m_41741_())
                    {
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }


    // The machine's container sits directly above it
    public static BlockPos getChestPos(BlockPos harvesterPos)
    {
        // For example, (5, 64, -3) gives (5, 65, -3).
        return new BlockPos(harvesterPos.m_123341_(),harvesterPos.m_123342_() + 1, harvesterPos.m_123343_());
    }

    /**
     * Inserts one item into the first empty slot, or the first slot of the same item and data that
     * is not full.
     */
    public static boolean placeItem_block_breaker(Level world, BlockPos pos, ItemStack item)
    {
        BlockEntity container = world.m_7702_(pos);
        placeResult = false;

        if (container != null)
        {
            // Sets the passed stack itself to a single item before any slot is checked. The
            // caller's stack object is therefore altered whenever a block entity exists, even if
            // nothing is inserted.
            item.m_41764_(1);

            container.getCapability(ForgeCapabilities.ITEM_HANDLER,Direction.NORTH)
            .ifPresent(handler -> 
            {
                int slotCount = handler.getSlots();

                for (int i = 0; i < slotCount; i++)
                {
                    ItemStack stack = handler.getStackInSlot(i);

                    if (stack.m_41720_() == Items.f_41852_) 
                    {
                        // The result records that a slot was chosen. The stack that insertItem
                        // returns is not examined.
                        handler.insertItem(i, item, false);
                        placeResult = true;
                        break;
                    }

                    // m_150942_ compares both the item and its data, so a same-item stack with
                    // different data is passed over.
                    if(ItemStack.m_150942_(stack, item) && stack.m_41613_() < stack.m_41741_())
                    {
                        handler.insertItem(i, item, false);
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }

    /**
     * Same as placeItem_block_breaker, but targets the container above harvesterPos instead of
     * pos.
     */
    public static boolean placeItemInBlock(Level world, BlockPos harvesterPos, ItemStack item)
    {
        BlockEntity container = world.m_7702_(getChestPos(harvesterPos));
        placeResult = false;

        if (container != null)
        {
            item.m_41764_(1);

            container.getCapability(ForgeCapabilities.ITEM_HANDLER,Direction.NORTH)
            .ifPresent(handler -> 
            {
                int slotCount = handler.getSlots();

                for (int i = 0; i < slotCount; i++)
                {
                    ItemStack stack = handler.getStackInSlot(i);

                    if (stack.m_41720_() == Items.f_41852_) 
                    {
                        handler.insertItem(i, item, false);
                        placeResult = true;
                        break;
                    }

                    if(ItemStack.m_150942_(stack, item) && stack.m_41613_() < stack.m_41741_())
                    {
                        handler.insertItem(i, item, false);
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }

    /**
     * Takes the whole stack from the first slot whose item has particle data and adds its
     * particles, with mana removed, multiplied by the count extracted.
     */
    public static boolean getNextRemoveItemFromBlock(Level world, BlockPos disassemblerPos)
    {
        // Both fields are reset, but only disassemblyResult decides the return value.
        disassemblyResult = false;
        BlockEntity container = world.m_7702_(getChestPos(disassemblerPos));
        placeResult = false;

        if (container != null)
        {
            container.getCapability(ForgeCapabilities.ITEM_HANDLER,Direction.NORTH)
            .ifPresent(handler -> 
            {
                int slotCount = handler.getSlots();

                for (int i = 0; i < slotCount; i++)
                {
                    ItemStack stack = handler.getStackInSlot(i);
                    ParticleCollection pc = GlobalFuncs.removeManaFromParticleCollection(Qdc_Api.getItemParticles(stack.m_41720_()));                    

                    // Slots whose item yields no particle collection are skipped, and the scan
                    // goes on to the next slot.
                    if(pc == null)
                    {
                        continue;
                    }

                    // Example: a collection for one item with a stack of 12 is multiplied by the
                    // count really extracted, 12, or fewer if the container gives fewer.
                    pc = pc.multiply(handler.extractItem(i, stack.m_41613_(), false).m_41613_());
                    Qdc_Api.addParticles(pc);
                    disassemblyResult = true;
                    // At most one slot is emptied per call.
                    break;
                }
            });
        }

        return disassemblyResult;
    }
}
