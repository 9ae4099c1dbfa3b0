/*
 * Declares the item registry for the "valrano" namespace and fills it with one BlockItem for each
 * block handle listed from BlockInit, plus one standalone test item. Every field is a
 * RegistryObject handle created while this class initializes. The Item instances themselves are
 * built later, when Forge fires the item registry event for the bus this register is attached to,
 * by running the suppliers handed to register. Other code reaches each item through its handle's
 * get method once that registration has happened.
 */
package com.valrano.qdc.core.init;

import com.valrano.qdc.common.items.item_temp;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit
{
	
    /**
     * Must stay above every field that calls fromBlock or ITEMS.register, because static fields
     * initialize in textual order; placed lower, it would still be null when those initializers
     * run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "valrano");

	 // Registers a BlockItem under the same path as the given block
	 private static <B extends Block> RegistryObject<Item> fromBlock(RegistryObject<B> block)
     {
         // The BlockItem is built inside the supplier so that block.get() runs only at
         // registration time; calling it while this class initializes would ask for a block that
         // is not registered yet. Each call makes a fresh Item.Properties with default settings.
         // The item's namespace comes from ITEMS, so the item and block ids match only when
         // BlockInit uses the same namespace.
         return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
     }

    /**
     * Each handle below pairs with the BlockInit handle of the same name and gives that block a
     * form that can be held and placed; adding a block means adding its line here too, or it has
     * no item.
     */
    public static final RegistryObject<Item> BLOCK_BREAKER          = fromBlock(BlockInit.BLOCK_BREAKER);
    public static final RegistryObject<Item> BLOCK_PLACER           = fromBlock(BlockInit.BLOCK_PLACER);
    public static final RegistryObject<Item> CROP_PLANTER           = fromBlock(BlockInit.CROP_PLANTER);
    public static final RegistryObject<Item> CROP_HARVESTER         = fromBlock(BlockInit.CROP_HARVESTER);
    public static final RegistryObject<Item> TREE_PLANTER           = fromBlock(BlockInit.TREE_PLANTER);
    public static final RegistryObject<Item> TREE_HARVESTER         = fromBlock(BlockInit.TREE_HARVESTER);
    public static final RegistryObject<Item> FISHER                 = fromBlock(BlockInit.FISHER);
    public static final RegistryObject<Item> DISASSEMBLER           = fromBlock(BlockInit.DISASSEMBLER);
    public static final RegistryObject<Item> ITEM_MERGER            = fromBlock(BlockInit.ITEM_MERGER);
    public static final RegistryObject<Item> QUANTUM_LIBRARY        = fromBlock(BlockInit.QUANTUM_LIBRARY);
    public static final RegistryObject<Item> ENCHANTER              = fromBlock(BlockInit.ENCHANTER);
    public static final RegistryObject<Item> POTION_MACHINE         = fromBlock(BlockInit.POTION_MACHINE);
    public static final RegistryObject<Item> REPAIRER               = fromBlock(BlockInit.REPAIRER);
    public static final RegistryObject<Item> MOB_TRAP               = fromBlock(BlockInit.MOB_TRAP);
    public static final RegistryObject<Item> EGG_MACHINE            = fromBlock(BlockInit.EGG_MACHINE);
    public static final RegistryObject<Item> ACTIVE_QUANTUM_SPONGE  = fromBlock(BlockInit.ACTIVE_QUANTUM_SPONGE);
   
    /**
     * Generator, particle accelerator and quantum material blocks use the same one-item-per-block
     * pattern, so their item ids also follow their block ids.
     */
    public static final RegistryObject<Item> GEN_REDSTONE_ENERGIZER  					= fromBlock(BlockInit.GEN_REDSTONE_ENERGIZER);
    public static final RegistryObject<Item> GEN_ITEM_ENERGIZER  						= fromBlock(BlockInit.GEN_ITEM_ENERGIZER);
    public static final RegistryObject<Item> GEN_SPONGE_ABSORBER  						= fromBlock(BlockInit.GEN_SPONGE_ABSORBER);
    public static final RegistryObject<Item> GEN_PARTICLE_ACCELLERATOR_CONTROLLER  		= fromBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER);
    public static final RegistryObject<Item> GEN_PARTICLE_ACCELLERATOR  				= fromBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR);
    public static final RegistryObject<Item> GEN_PARTICLE_ACCELLERATOR_CORNER  			= fromBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER);
    public static final RegistryObject<Item> QUANTUM_PARTICLE  							= fromBlock(BlockInit.QUANTUM_PARTICLE);
    public static final RegistryObject<Item> QUANTUM_SPONGE  							= fromBlock(BlockInit.QUANTUM_SPONGE);
    public static final RegistryObject<Item> QUANTUM_SAND  								= fromBlock(BlockInit.QUANTUM_SAND);
    public static final RegistryObject<Item> QUANTUM_GLASS  							= fromBlock(BlockInit.QUANTUM_GLASS);

    // Test item: using it adds 100 NATURE particles to the particle store.
    public static final RegistryObject<Item> ITEM_TEMP  								= ITEMS.register("item_temp", () -> new item_temp(new Item.Properties()));
    
}
