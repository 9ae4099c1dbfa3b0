/*
 * Registers the mod's menu types with a deferred register under the valrano namespace, one entry
 * per machine screen. Every entry wraps the same factory shape in IForgeMenuType.create: given the
 * window id, the player's inventory and the extra-data buffer, it builds the container with
 * data.m_130135_() as its second argument and inv.f_35978_ as its last. The buffer carries what
 * the opening side wrote when the menu was opened, so whatever opens these menus must write that
 * value first for the read to line up. CONTAINER_TYPE has to be registered on the mod event bus,
 * or none of these types exist.
 */
package com.valrano.qdc.core.init;

import com.valrano.qdc.common._3_containers.container_block_breaker;
import com.valrano.qdc.common._3_containers.container_block_placer;
import com.valrano.qdc.common._3_containers.container_crop_harvester;
import com.valrano.qdc.common._3_containers.container_crop_planter;
import com.valrano.qdc.common._3_containers.container_disassembler;
import com.valrano.qdc.common._3_containers.container_egg_machine;
import com.valrano.qdc.common._3_containers.container_enchanter;
import com.valrano.qdc.common._3_containers.container_fisher;
import com.valrano.qdc.common._3_containers.container_gen_item_energizer;
import com.valrano.qdc.common._3_containers.container_gen_particle_accellerator_controller;
import com.valrano.qdc.common._3_containers.container_item_merger;
import com.valrano.qdc.common._3_containers.container_mob_trap;
import com.valrano.qdc.common._3_containers.container_potion_machine;
import com.valrano.qdc.common._3_containers.container_repairer;
import com.valrano.qdc.common._3_containers.container_tree_harvester;
import com.valrano.qdc.common._3_containers.container_tree_planter;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypesInit {
    /**
     * Declared first so it is assigned before the static initialisers below call register on it;
     * the MenuType<?> type lets entries for different container classes share one register.
     */
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "valrano");

    //======================= Machines
    public static final RegistryObject<MenuType<container_block_breaker>> BLOCK_BREAKER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_block_breaker", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_block_breaker(windowId, data.m_130135_(), inv, inv.f_35978_)));

    /**
     * Same factory as the block breaker; only the container class and the path change.
     */
    public static final RegistryObject<MenuType<container_block_placer>> BLOCK_PLACER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_block_placer", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_block_placer(windowId, data.m_130135_(), inv, inv.f_35978_)));

    /**
     * Menu paths carry a container_ prefix and no machine_ prefix, so they differ from the block
     * paths: the block is machine_crop_planter, its menu type container_crop_planter.
     */
    public static final RegistryObject<MenuType<container_crop_planter>> CROP_PLANTER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_crop_planter", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_crop_planter(windowId, data.m_130135_(), inv, inv.f_35978_)));

    public static final RegistryObject<MenuType<container_crop_harvester>> CROP_HARVESTER_CONTAINER_TYPE=
            CONTAINER_TYPE.register("container_crop_harvester", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_crop_harvester(windowId, data.m_130135_(), inv, inv.f_35978_)));

    /**
     * The tree planter menu. Its screen is built from this container, but it reads the machine
     * from ValraNo.lastMachineOpened rather than from the buffer.
     */
    public static final RegistryObject<MenuType<container_tree_planter>> TREE_PLANTER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_tree_planter", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_tree_planter(windowId, data.m_130135_(), inv, inv.f_35978_)));

    public static final RegistryObject<MenuType<container_tree_harvester>> TREE_HARVESTER_CONTAINER_TYPE=
            CONTAINER_TYPE.register("container_tree_harvester", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_tree_harvester(windowId, data.m_130135_(), inv, inv.f_35978_)));

    public static final RegistryObject<MenuType<container_fisher>> FISHER_CONTAINER_TYPE=
            CONTAINER_TYPE.register("container_fisher", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_fisher(windowId, data.m_130135_(), inv, inv.f_35978_)));

    public static final RegistryObject<MenuType<container_disassembler>> DISASSEMBLER_CONTAINER_TYPE=
            CONTAINER_TYPE.register("container_disassembler", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_disassembler(windowId, data.m_130135_(), inv, inv.f_35978_)));

    /**
     * Not every block in BlockInit has a menu type here; quantum_library, the redstone energizer
     * and the sponge absorber have none.
     */
    public static final RegistryObject<MenuType<container_item_merger>> ITEM_MERGER_CONTAINER_TYPE=
            CONTAINER_TYPE.register("container_item_merger", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_item_merger(windowId, data.m_130135_(), inv, inv.f_35978_)));

    //======================= Generators
    public static final RegistryObject<MenuType<container_gen_item_energizer>> GEN_ITEM_ENERGIZER_CONTAINER_TYPE=
            CONTAINER_TYPE.register("container_gen_item_energizer", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_gen_item_energizer(windowId, data.m_130135_(), inv, inv.f_35978_)));

    /**
     * Only the accelerator controller gets a menu; the plain accelerator and corner blocks have no
     * entry.
     */
    public static final RegistryObject<MenuType<container_gen_particle_accellerator_controller>> GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_gen_particle_accellerator_controller", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_gen_particle_accellerator_controller(windowId, data.m_130135_(), inv, inv.f_35978_)));

    /**
     * A new machine entry needs a container class that accepts the same four arguments in the same
     * order: window id, buffer value, inventory, then inv.f_35978_.
     */
    public static final RegistryObject<MenuType<container_enchanter>> ENCHANTER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_enchanter", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_enchanter(windowId, data.m_130135_(), inv, inv.f_35978_)));
    public static final RegistryObject<MenuType<container_potion_machine>> POTION_MACHINE_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_potion_machine", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_potion_machine(windowId, data.m_130135_(), inv, inv.f_35978_)));
    public static final RegistryObject<MenuType<container_repairer>> REPAIRER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_repairer", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_repairer(windowId, data.m_130135_(), inv, inv.f_35978_)));
    public static final RegistryObject<MenuType<container_mob_trap>> MOB_TRAP_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_mob_trap", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_mob_trap(windowId, data.m_130135_(), inv, inv.f_35978_)));
    /**
     * Entries must be added to CONTAINER_TYPE before the registry event fires, since a deferred
     * register takes no new entries after that.
     */
    public static final RegistryObject<MenuType<container_egg_machine>> EGG_MACHINE_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_egg_machine", () -> IForgeMenuType.create(
                    (windowId, inv, data) -> new container_egg_machine(windowId, data.m_130135_(), inv, inv.f_35978_)));
}
