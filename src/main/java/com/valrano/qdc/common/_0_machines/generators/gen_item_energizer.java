/*
 * Block for an item energizer machine that owns a tile entity, opens a container screen over it,
 * and marks it as having work once a frame around it checks out with quantum glass. Breaking it
 * gathers the machine item and the tile entity's slot 0 and drops them on the server.
 * Right-clicking on the server records the tile entity in ValraNo.lastMachineOpened and opens
 * container_gen_item_energizer over it. A change in the block below recomputes the frame from the
 * block's position and FACING value and, if generator_functions reports it ready, sets hasWork on
 * the tile entity.
 */
package com.valrano.qdc.common._0_machines.generators;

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

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;

public class gen_item_energizer extends BaseMachineBlock {

    /**
     * Shared by every energizer, as the block instance is; it holds the frame of the position
     * checked last.
     */
    public List<BlockPos> frame = null;

    public gen_item_energizer(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * On the server, drops the machine item (not for a creative player) plus whatever sits in slot 0
     * of the item handler, then lets the base
     * class finish the break.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        // The list is filled first and dropped in one call, so it holds the machine item (if any)
        // and then the slot contents.
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.GEN_ITEM_ENERGIZER.get()));
        TileEntity te = worldIn.func_175625_s(pos);
        // Slot 0 is read even for a creative player, so its contents still drop then; no other
        // slot is taken. The tile entity at pos is used directly, relying on createTileEntity
        // giving every energizer one.
        te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(cap -> list.add(cap.getStackInSlot(0)));
        // The client also builds the list but only the server spawns it, so the items appear once.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        // Drops are gathered before handing on to the base class.
        super.func_176208_a(worldIn, pos, state, player);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World level, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        if (!level.func_201670_d()) {
            // The tile entity comes from the position the ray hit, while the screen below is
            // opened for pos; a click on this block gives the same position for both.
            TileEntity te = level.func_175625_s(ray.func_216350_a());
            // A single global slot, overwritten by every machine that sets it, including the
            // accelerator controller.
            ValraNo.lastMachineOpened = te;
            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                    // The cast relies on the tile entity at the hit position being the energizer
                    // type that createTileEntity creates.
                    return new container_gen_item_energizer(id, inventory, (tile_entity_gen_item_energizer) te);
                }

                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("screen.valrano.gen_item_energizer");
                }
            };
            // Forge sends pos with the open request so the client can build its container for the
            // same block.
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        }
        // CONSUME is returned on both sides, although the screen is only opened from the server
        // branch.
        return ActionResultType.CONSUME;
    }

    @Override
    public void onNeighborChange(BlockState state, IWorldReader level, BlockPos pos, BlockPos neighbor) {

        // Only a change one layer down counts: with pos at Y 64, a neighbor at Y 63 triggers the
        // check, while one beside it at Y 64 does not.
        if (!level.func_201670_d() && (neighbor.func_177956_o() == pos.func_177956_o() - 1)) {

            // the block instance is shared, so the frame is worked out for this position each time
            frame = generator_functions.getFrameLocations(pos, level.func_180495_p(pos).func_177229_b(BlockProperties.FACING));

            // The cast assumes the reader is a World. A frame that does not pass leaves hasWork as
            // it was; nothing here sets it back to false.
            if (generator_functions.isFrameReady((World) level, frame, BlockInit.QUANTUM_GLASS.get())) {
                tile_entity_gen_item_energizer gen = (tile_entity_gen_item_energizer) level.func_175625_s(pos);
                gen.hasWork = true;
            }
        }

        // The base class gets the neighbor change whether or not the frame was checked.
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_GEN_ITEM_ENERGIZER.get().func_200968_a();
    }

}
