/*
 * Defines the tree planter machine block, always backed by a tile entity from
 * TILE_ENTITY_TREE_PLANTER. In func_176208_a, it builds a list of the block's item (for players
 * where func_184812_l_() is false) plus the stack in slot 0 of the item handler, then passes that
 * list to InventoryHelper at the block position. When used, it saves the tile entity to
 * ValraNo.lastMachineOpened and opens a container_tree_planter screen titled by a translation key.
 */
package com.valrano.qdc.common._0_machines.tree_planter;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_planter;
import com.valrano.qdc.common._3_containers.container_tree_planter;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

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
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;

public class machine_tree_planter extends BaseMachineBlock {

  public machine_tree_planter(AbstractBlock.Properties props) {
    super(props);
  }

  @Override
  public boolean hasTileEntity(BlockState state) {
    return true;
  }

  @Override
  public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
    NonNullList<ItemStack> list = NonNullList.func_191196_a();
    // The block item is skipped whenever func_184812_l_() returns true for the player, so in that
    // case only the slot 0 stack can end up in the list.
    if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.MACHINE_TREE_PLANTER.get()));
    TileEntity te = worldIn.func_175625_s(pos);
    // Only slot 0 is read, and the lambda runs only if the tile entity exposes the item handler
    // capability.
    te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
        .ifPresent(itemHandler -> {
              list.add(itemHandler.getStackInSlot(0));
            }
        );
    // The guard on func_201670_d() means the list is built on every call but handed to
    // InventoryHelper only when that call returns false.
    if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
    super.func_176208_a(worldIn, pos, state, player);
  }

  @Override
  public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos,
      PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
    if (!worldIn.func_201670_d()) {
      // The tile entity is taken from the ray-trace result's func_216350_a() position. Because it
      // is stored as final, the anonymous provider can cast it to tile_entity_planter later, when
      // the menu is created.
      final TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
      ValraNo.lastMachineOpened = te;
      tile_entity_tree_planter tetp = (tile_entity_tree_planter) te;
      INamedContainerProvider containerProvider = new INamedContainerProvider() {
        @Override
        public Container createMenu(int windowID, PlayerInventory inv, PlayerEntity player) {
          return new container_tree_planter(windowID, inv, (tile_entity_tree_planter) te);
        }

        @Override
        public ITextComponent func_145748_c_() {
          // The title is a translation key, so the displayed text is resolved from language files
          // rather than stored here.
          return new TranslationTextComponent("screen.valrano.tree_planter");
        }
      };
      NetworkHooks
          .openGui((ServerPlayerEntity) player, containerProvider, pos);
    }
    // CONSUME is returned whether or not this call opened the screen.
    return ActionResultType.CONSUME;
  }

  @Override
  public TileEntity createTileEntity(BlockState state, IBlockReader world) {
    return TileEntityInit.TILE_ENTITY_TREE_PLANTER.get().func_200968_a();
  }
}
