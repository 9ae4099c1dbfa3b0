/*
 * Block for the mob trap: it carries a tile entity, opens its container on the server when clicked
 * and drops its stored items when broken, like the other machines. It adds a step hook that hands
 * qualifying entities to the tile entity's add method. The break and step paths both cast the tile
 * entity at the block's position to tile_entity_mob_trap, and the step path reads its isWorking
 * flag, so capture depends on state the tile entity holds. Opening records the tile entity in
 * ValraNo.lastMachineOpened.
 */
package com.valrano.qdc.common._0_machines.mob_trap;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.common._0_machines.BaseMachineBlock;
import com.valrano.qdc.common._1_tile_entities.tile_entity_mob_trap;
import com.valrano.qdc.common._3_containers.container_mob_trap;
import com.valrano.qdc.common.boxes.EggBox;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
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

public class mob_trap extends BaseMachineBlock {
    public mob_trap(Properties properties) {
        super(properties);
    }
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        if (!player.func_184812_l_()) list.add(new ItemStack(ItemInit.MOB_TRAP.get()));
        tile_entity_mob_trap te = (tile_entity_mob_trap) worldIn.func_175625_s(pos);
        // itemHandler1 contributes only slot 0, while itemHandler2 is read over slots 0 to 8.
        list.add(te.itemHandler1.getStackInSlot(0));
        // Reads indices 0 through 8, so itemHandler2 must have at least nine slots.
        for (int i = 0; i < 9; i++) {
            list.add(te.itemHandler2.getStackInSlot(i));
        }
        // Ten stack entries plus the machine item (none for a creative player); empty ones spawn
        // nothing.
        if (!worldIn.func_201670_d()) InventoryHelper.func_219961_a(worldIn, pos, list);
        // The parent hook runs after the stacks have been read.
        super.func_176208_a(worldIn, pos, state, player);
    }
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        // Server only; the client returns CONSUME without opening anything.
        if (!worldIn.func_201670_d()) {
            TileEntity te = worldIn.func_175625_s(ray.func_216350_a());
            ValraNo.lastMachineOpened = te;
            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
                    return new container_mob_trap(id, inventory, (tile_entity_mob_trap) te);
                }
                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("screen.valrano.mob_trap");
                }
            };
            // openGui sends pos with the open packet so the client can find the block.
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
        }
        return ActionResultType.CONSUME;
    }
    // An entity stepping on the trap is captured if it has a spawn egg and the trap is idle.
    @Override
    public void func_176199_a(World level, BlockPos pos, Entity entity) {
        // The egg lookup happens before the tile entity is fetched, so an entity with no spawn egg
        // never reaches it; client worlds skip the whole check.
        if(!level.field_72995_K&&EggBox.getSpawnEgg(entity)!=null) {
            tile_entity_mob_trap te = (tile_entity_mob_trap) level.func_175625_s(pos);
            // While isWorking is set, arriving entities are ignored, not queued for later.
            if(!te.isWorking) {
                te.add(entity);
            }
        }
        // The parent step behaviour runs for every entity, captured or not, on both sides.
        super.func_176199_a(level, pos, entity);
    }
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call yields a fresh instance of the registered mob trap tile entity type.
        return TileEntityInit.TILE_ENTITY_MOB_TRAP.get().func_200968_a();
    }
}
