/*
 * Registers a block entity type for each machine, generator, active sponge and particle block
 * named below, under the "valrano" namespace. Each field is a RegistryObject whose supplier runs
 * when Forge fires the block entity type registry event. The supplier builds the type from the
 * block entity class's constructor reference and the one BlockInit block it belongs to. Because
 * the suppliers read BlockInit handles, those blocks must already be registered when the suppliers
 * run.
 */
package com.valrano.qdc.core.init;

import com.valrano.qdc.common._1_tile_entities.tile_entity_active_quantum_sponge;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_breaker;
import com.valrano.qdc.common._1_tile_entities.tile_entity_block_placer;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_harvester;
import com.valrano.qdc.common._1_tile_entities.tile_entity_crop_planter;
import com.valrano.qdc.common._1_tile_entities.tile_entity_disassembler;
import com.valrano.qdc.common._1_tile_entities.tile_entity_egg_machine;
import com.valrano.qdc.common._1_tile_entities.tile_entity_enchanter;
import com.valrano.qdc.common._1_tile_entities.tile_entity_fisher;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_item_energizer;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator_controller;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_particle_accellerator_corner;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_redstone_energizer;
import com.valrano.qdc.common._1_tile_entities.tile_entity_gen_sponge_absorber;
import com.valrano.qdc.common._1_tile_entities.tile_entity_item_merger;
import com.valrano.qdc.common._1_tile_entities.tile_entity_mob_trap;
import com.valrano.qdc.common._1_tile_entities.tile_entity_potion_machine;
import com.valrano.qdc.common._1_tile_entities.tile_entity_quantum_particle;
import com.valrano.qdc.common._1_tile_entities.tile_entity_repairer;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_harvester;
import com.valrano.qdc.common._1_tile_entities.tile_entity_tree_planter;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TileEntityInit
{
	/**
	 * Must remain the first static field, since every handle below calls register on it during
	 * static initialization and a later position would leave it null at that point. The namespace
	 * string matches ItemInit's, so a block's item and its block entity type share the valrano
	 * prefix.
	 */
	public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPE = DeferredRegister
            .create(ForgeRegistries.BLOCK_ENTITY_TYPES, "valrano");

    /**
     * The string passed to register is the key within this register, so this type becomes
     * valrano:tile_entity_block_breaker; keys must differ between entries.
     * BlockInit.BLOCK_BREAKER.get() sits inside the lambda so that it runs only when the supplier
     * does, after the block exists.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_block_breaker>> TILE_ENTITY_BLOCK_BREAKER = TILE_ENTITY_TYPE
            .register("tile_entity_block_breaker", () -> BlockEntityType.Builder.m_155273_(tile_entity_block_breaker::new, BlockInit.BLOCK_BREAKER.get())
                    .m_58966_(null));

    /**
     * The generic argument makes this handle's get return a type parameterized with
     * tile_entity_block_placer, so code using it needs no cast.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_block_placer> > TILE_ENTITY_BLOCK_PLACER = TILE_ENTITY_TYPE
            .register("tile_entity_block_placer", () -> BlockEntityType.Builder.m_155273_(tile_entity_block_placer::new, BlockInit.BLOCK_PLACER.get())
                    .m_58966_(null));

    /**
     * To add a machine, copy one entry and change the key, the class and the BlockInit handle
     * together. A constructor reference that disagrees with the generic argument fails to compile,
     * but a wrong BlockInit handle still compiles and ties the type to the wrong block.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_crop_planter> > TILE_ENTITY_CROP_PLANTER = TILE_ENTITY_TYPE
            .register("tile_entity_crop_planter", () -> BlockEntityType.Builder.m_155273_(tile_entity_crop_planter::new, BlockInit.CROP_PLANTER.get())
                    .m_58966_(null));

    public static final RegistryObject<BlockEntityType<tile_entity_crop_harvester> > TILE_ENTITY_CROP_HARVESTER = TILE_ENTITY_TYPE
            .register("tile_entity_crop_harvester", () -> BlockEntityType.Builder.m_155273_(tile_entity_crop_harvester::new, BlockInit.CROP_HARVESTER.get())
                    .m_58966_(null));

    /**
     * Planter and harvester entries for trees mirror the crop pair above, each bound only to its
     * own block.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_tree_planter> > TILE_ENTITY_TREE_PLANTER = TILE_ENTITY_TYPE
            .register("tile_entity_tree_planter", () -> BlockEntityType.Builder.m_155273_(tile_entity_tree_planter::new, BlockInit.TREE_PLANTER.get())
                    .m_58966_(null));

    public static final RegistryObject<BlockEntityType<tile_entity_tree_harvester> > TILE_ENTITY_TREE_HARVESTER = TILE_ENTITY_TYPE
            .register("tile_entity_tree_harvester", () -> BlockEntityType.Builder.m_155273_(tile_entity_tree_harvester::new, BlockInit.TREE_HARVESTER.get())
                    .m_58966_(null));
    
    /**
     * Each builder call lists exactly one block, so each type here is tied to a single block.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_fisher> > TILE_ENTITY_FISHER = TILE_ENTITY_TYPE
            .register("tile_entity_fisher", () -> BlockEntityType.Builder.m_155273_(tile_entity_fisher::new, BlockInit.FISHER.get())
                    .m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<tile_entity_disassembler> > TILE_ENTITY_DISASSEMBLER = TILE_ENTITY_TYPE
            .register("tile_entity_disassembler", () -> BlockEntityType.Builder.m_155273_(tile_entity_disassembler::new, BlockInit.DISASSEMBLER.get())
                    .m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<tile_entity_item_merger> > TILE_ENTITY_ITEM_MERGER = TILE_ENTITY_TYPE
            .register("tile_entity_item_merger", () -> BlockEntityType.Builder.m_155273_(tile_entity_item_merger::new, BlockInit.ITEM_MERGER.get())
                    .m_58966_(null));
    
    /**
     * Enchanter, potion machine and repairer each use a separate class and key, so their saved
     * data and behavior stay separate even though the registration lines look alike.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_enchanter> > TILE_ENTITY_ENCHANTER = TILE_ENTITY_TYPE
            .register("tile_entity_enchanter", () -> BlockEntityType.Builder.m_155273_(tile_entity_enchanter::new, BlockInit.ENCHANTER.get())
                    .m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<tile_entity_potion_machine> > TILE_ENTITY_POTION_MACHINE = TILE_ENTITY_TYPE
            .register("tile_entity_potion_machine", () -> BlockEntityType.Builder.m_155273_(tile_entity_potion_machine::new, BlockInit.POTION_MACHINE.get())
                    .m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<tile_entity_repairer> > TILE_ENTITY_REPAIRER = TILE_ENTITY_TYPE
            .register("tile_entity_repairer", () -> BlockEntityType.Builder.m_155273_(tile_entity_repairer::new, BlockInit.REPAIRER.get())
                    .m_58966_(null));

    /**
     * Like every entry, the key string equals the field name in lower case, which keeps a handle
     * and its id easy to match when searching.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_mob_trap> > TILE_ENTITY_MOB_TRAP = TILE_ENTITY_TYPE
            .register("tile_entity_mob_trap", () -> BlockEntityType.Builder.m_155273_(tile_entity_mob_trap::new, BlockInit.MOB_TRAP.get())
                    .m_58966_(null));
    
    public static final RegistryObject<BlockEntityType<tile_entity_egg_machine> > TILE_ENTITY_EGG_MACHINE = TILE_ENTITY_TYPE
            .register("tile_entity_egg_machine", () -> BlockEntityType.Builder.m_155273_(tile_entity_egg_machine::new, BlockInit.EGG_MACHINE.get())
                    .m_58966_(null));
    
    /**
     * The generator group starts here: the redstone energizer, item energizer and sponge absorber
     * each get a type bound to their own block.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_gen_redstone_energizer> > 						TILE_ENTITY_GEN_REDSTONE_ENERGIZER 						= TILE_ENTITY_TYPE
            .register("tile_entity_gen_redstone_energizer", () 						-> BlockEntityType.Builder.m_155273_(tile_entity_gen_redstone_energizer::new, BlockInit.GEN_REDSTONE_ENERGIZER.get())
                    .m_58966_(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_item_energizer> > 						TILE_ENTITY_GEN_ITEM_ENERGIZER 							= TILE_ENTITY_TYPE
            .register("tile_entity_gen_item_energizer", () 							-> BlockEntityType.Builder.m_155273_(tile_entity_gen_item_energizer::new, BlockInit.GEN_ITEM_ENERGIZER.get())
                    .m_58966_(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_sponge_absorber> > 						TILE_ENTITY_GEN_SPONGE_ABSORBER  						= TILE_ENTITY_TYPE
            .register("tile_entity_gen_sponge_absorber", () 						-> BlockEntityType.Builder.m_155273_(tile_entity_gen_sponge_absorber::new, BlockInit.GEN_SPONGE_ABSORBER.get())
                    .m_58966_(null));
    /**
     * The particle accelerator is split into controller, straight segment and corner blocks, and
     * each gets its own type and class, so every one of those blocks carries its own kind of block
     * entity.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_gen_particle_accellerator_controller> > 	TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CONTROLLER		= TILE_ENTITY_TYPE
            .register("tile_entity_gen_particle_accellerator_controller", () 		-> BlockEntityType.Builder.m_155273_(tile_entity_gen_particle_accellerator_controller::new, BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get())
                    .m_58966_(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_particle_accellerator> > 				TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR  					= TILE_ENTITY_TYPE
            .register("tile_entity_gen_particle_accellerator", () 					-> BlockEntityType.Builder.m_155273_(tile_entity_gen_particle_accellerator::new, BlockInit.GEN_PARTICLE_ACCELLERATOR.get())
                    .m_58966_(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_particle_accellerator_corner> > 			TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER  			= TILE_ENTITY_TYPE
            .register("tile_entity_gen_particle_accellerator_corner", () 			-> BlockEntityType.Builder.m_155273_(tile_entity_gen_particle_accellerator_corner::new, BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get())
                    .m_58966_(null));
    
    /**
     * Among the sponge blocks only the active quantum sponge gets a type in this register;
     * QUANTUM_SPONGE, QUANTUM_SAND and QUANTUM_GLASS, which have items in ItemInit, have no entry
     * here.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_active_quantum_sponge> > 					TILE_ENTITY_ACTIVE_QUANTUM_SPONGE  					= TILE_ENTITY_TYPE
            .register("tile_entity_active_quantum_sponge", () 						-> BlockEntityType.Builder.m_155273_(tile_entity_active_quantum_sponge::new, BlockInit.ACTIVE_QUANTUM_SPONGE.get())
                    .m_58966_(null));
    
    /**
     * The quantum particle block is the last one with a type here; its key, class and BlockInit
     * handle follow the same naming as the rest.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_quantum_particle> > 					        TILE_ENTITY_QUANTUM_PARTICLE  							= TILE_ENTITY_TYPE
            .register("tile_entity_quantum_particle", () 						    -> BlockEntityType.Builder.m_155273_(tile_entity_quantum_particle::new, BlockInit.QUANTUM_PARTICLE.get())
                    .m_58966_(null));
}
