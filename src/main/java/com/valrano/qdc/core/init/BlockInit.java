/*
 * Builds one RegistryObject per block by handing BLOCKS a registry path and a supplier. The
 * suppliers run only when the registry event fires, so the machine constructors run then, not when
 * this class loads; until that point each RegistryObject holds no block and get() cannot return
 * one. Machines and generators use their own block classes, typed into the RegistryObject so
 * callers get the subclass without a cast, while the three crafting blocks are plain Block
 * instances defined only by their properties.
 */
package com.valrano.qdc.core.init;

import com.valrano.qdc.common._0_machines.machines.block_breaker;
import com.valrano.qdc.common._0_machines.machines.block_placer;
import com.valrano.qdc.common._0_machines.machines.cores.active_quantum_sponge;
import com.valrano.qdc.common._0_machines.machines.cores.quantum_particle;
import com.valrano.qdc.common._0_machines.machines.crop_harvester;
import com.valrano.qdc.common._0_machines.machines.crop_planter;
import com.valrano.qdc.common._0_machines.machines.disassembler;
import com.valrano.qdc.common._0_machines.machines.egg_machine;
import com.valrano.qdc.common._0_machines.machines.enchanter;
import com.valrano.qdc.common._0_machines.machines.fisher;
import com.valrano.qdc.common._0_machines.machines.generators.gen_item_energizer;
import com.valrano.qdc.common._0_machines.machines.generators.gen_particle_accellerator;
import com.valrano.qdc.common._0_machines.machines.generators.gen_particle_accellerator_controller;
import com.valrano.qdc.common._0_machines.machines.generators.gen_particle_accellerator_corner;
import com.valrano.qdc.common._0_machines.machines.generators.gen_redstone_energizer;
import com.valrano.qdc.common._0_machines.machines.generators.gen_sponge_absorber;
import com.valrano.qdc.common._0_machines.machines.item_merger;
import com.valrano.qdc.common._0_machines.machines.mob_trap;
import com.valrano.qdc.common._0_machines.machines.potion_machine;
import com.valrano.qdc.common._0_machines.machines.quantum_library;
import com.valrano.qdc.common._0_machines.machines.repairer;
import com.valrano.qdc.common._0_machines.machines.tree_harvester;
import com.valrano.qdc.common._0_machines.machines.tree_planter;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registry for every block in the valrano namespace. BLOCKS must be registered on
 * the mod event bus for these entries to exist.
 */
public class BlockInit {
    /**
     * Must stay above every register call: static fields initialise in source order, so any entry
     * declared before it would call register on null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "valrano");

    private static final int hardness = 3;
    private static final int resistance = 16;

    //#Machines
    public static final RegistryObject<block_breaker> BLOCK_BREAKER = BLOCKS.register("block_breaker",
            block_breaker::new);
    public static final RegistryObject<block_placer> BLOCK_PLACER = BLOCKS.register("block_placer",
            block_placer::new);
    /**
     * The registry path, not the field name, is the block's ID, here valrano:machine_crop_planter;
     * renaming a path changes the ID that saved worlds and resource files refer to.
     */
    public static final RegistryObject<crop_planter> CROP_PLANTER = BLOCKS.register("machine_crop_planter",
            crop_planter::new);
    public static final RegistryObject<crop_harvester> CROP_HARVESTER = BLOCKS.register("machine_crop_harvester",
            crop_harvester::new);
    /**
     * The path keeps the machine_ prefix while the field name drops it, as for the crop machines,
     * fisher and disassembler.
     */
    public static final RegistryObject<tree_planter> TREE_PLANTER = BLOCKS.register("machine_tree_planter",
            tree_planter::new);
    public static final RegistryObject<tree_harvester> TREE_HARVESTER = BLOCKS.register("machine_tree_harvester",
            tree_harvester::new);
    public static final RegistryObject<fisher> FISHER = BLOCKS.register("machine_fisher",
            fisher::new);
    public static final RegistryObject<disassembler> DISASSEMBLER = BLOCKS.register("machine_disassembler",
            disassembler::new);
    public static final RegistryObject<item_merger> ITEM_MERGER = BLOCKS.register("item_merger",
            item_merger::new);
    public static final RegistryObject<quantum_library> QUANTUM_LIBRARY = BLOCKS.register("quantum_library",
            quantum_library::new);
    public static final RegistryObject<enchanter> ENCHANTER = BLOCKS.register("enchanter",
            enchanter::new);
    public static final RegistryObject<potion_machine> POTION_MACHINE = BLOCKS.register("potion_machine",
            potion_machine::new);
    public static final RegistryObject<repairer> REPAIRER = BLOCKS.register("repairer",
            repairer::new);
    public static final RegistryObject<mob_trap> MOB_TRAP = BLOCKS.register("mob_trap",
            mob_trap::new);
    public static final RegistryObject<egg_machine> EGG_MACHINE = BLOCKS.register("egg_machine",
            egg_machine::new);

    //#Generators
    public static final RegistryObject<gen_redstone_energizer> GEN_REDSTONE_ENERGIZER = BLOCKS.register("gen_redstone_energizer",
            gen_redstone_energizer::new);
    /**
     * Generator paths keep the gen_ prefix and match their field names in lower case.
     */
    public static final RegistryObject<gen_item_energizer> GEN_ITEM_ENERGIZER = BLOCKS.register("gen_item_energizer",
            gen_item_energizer::new);
    public static final RegistryObject<gen_sponge_absorber> GEN_SPONGE_ABSORBER = BLOCKS.register("gen_sponge_absorber",
            gen_sponge_absorber::new);
    /**
     * Three separate accelerator blocks are registered, each with its own class: the controller,
     * gen_particle_accellerator and the corner.
     */
    public static final RegistryObject<gen_particle_accellerator_controller> GEN_PARTICLE_ACCELLERATOR_CONTROLLER = BLOCKS.register("gen_particle_accellerator_controller",
            gen_particle_accellerator_controller::new);
    public static final RegistryObject<gen_particle_accellerator> GEN_PARTICLE_ACCELLERATOR = BLOCKS.register("gen_particle_accellerator",
            gen_particle_accellerator::new);
    public static final RegistryObject<gen_particle_accellerator_corner> GEN_PARTICLE_ACCELLERATOR_CORNER = BLOCKS.register("gen_particle_accellerator_corner",
            gen_particle_accellerator_corner::new);

    /**
     * These two come from the cores package and are registered like the machines, by constructor
     * reference.
     */
    public static final RegistryObject<active_quantum_sponge> ACTIVE_QUANTUM_SPONGE = BLOCKS.register("active_quantum_sponge",
            active_quantum_sponge::new);
    public static final RegistryObject<quantum_particle> QUANTUM_PARTICLE = BLOCKS.register("quantum_particle",
            quantum_particle::new);

    //#Crafting Blocks
    public static final RegistryObject<Block> QUANTUM_SPONGE = BLOCKS.register("quantum_sponge",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56746_).m_60978_(2.0F)));
    /**
     * Sponge and sand are built by identical property chains, SoundType f_56746_ and
     * m_60978_(2.0F), so they differ only in ID.
     */
    public static final RegistryObject<Block> QUANTUM_SAND = BLOCKS.register("quantum_sand",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56746_).m_60978_(2.0F)));
    /**
     * Glass uses SoundType f_56744_ and adds m_60955_() to the chain; each supplier builds its own
     * Properties object, so changing one block's chain leaves the others as they are.
     */
    public static final RegistryObject<Block> QUANTUM_GLASS = BLOCKS.register("quantum_glass",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60978_(2.0F).m_60955_()));
}
