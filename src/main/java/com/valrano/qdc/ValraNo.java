/*
 * Sets up the mod and holds state that other code reads. The constructor attaches each deferred
 * register (items, blocks, tile entities, container types, creative tabs) to the mod event bus. It
 * also hooks two client-setup handlers: one pairs each of sixteen container types with its screen,
 * and one gives two blocks a set render type. A common-setup step fills the shared merger recipe
 * box. The class also keeps public static values that other code reads: machine tuning numbers,
 * shared block properties, the most recently cloned player and the creative tab. The instance is
 * registered on the Forge game bus so that its @SubscribeEvent methods receive in-game events.
 */
package com.valrano.qdc;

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
import com.valrano.qdc.common.boxes.Item_Merger_Recipe_box;
import com.valrano.qdc.common.gui.Gui_block_breaker;
import com.valrano.qdc.common.gui.Gui_block_placer;
import com.valrano.qdc.common.gui.Gui_crop_harvester;
import com.valrano.qdc.common.gui.Gui_crop_planter;
import com.valrano.qdc.common.gui.Gui_disassembler;
import com.valrano.qdc.common.gui.Gui_egg_machine;
import com.valrano.qdc.common.gui.Gui_enchanter;
import com.valrano.qdc.common.gui.Gui_fisher;
import com.valrano.qdc.common.gui.Gui_gen_item_energizer;
import com.valrano.qdc.common.gui.Gui_gen_particle_accellerator_controller;
import com.valrano.qdc.common.gui.Gui_item_merger;
import com.valrano.qdc.common.gui.Gui_mob_trap;
import com.valrano.qdc.common.gui.Gui_potion_machine;
import com.valrano.qdc.common.gui.Gui_repairer;
import com.valrano.qdc.common.gui.Gui_tree_harvester;
import com.valrano.qdc.common.gui.Gui_tree_planter;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.ContainerTypesInit;
import com.valrano.qdc.core.init.ItemInit;
import com.valrano.qdc.core.init.TileEntityInit;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The loader builds a single instance of this class from this annotation. Its string equals
 * MOD_ID, and the two must change together, because the creative tab register is created under
 * MOD_ID.
 */
@Mod("valrano")
public class ValraNo {

    /**
     * LogManager.getLogger() with no argument names the logger after the calling class, here
     * ValraNo.
     */
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Namespace for this class's registry entries, such as the creative tab id valrano_tab.
     */
    public static final String MOD_ID = "valrano";

    /**
     * Only wires things up and resolves no RegistryObject itself. The registers create their
     * entries later, when the registry events fire on the mod bus.
     */
    public ValraNo() {
        // The mod bus carries lifecycle and registry events. In-game events such as player clone
        // come on MinecraftForge.EVENT_BUS instead, which is why the constructor uses both buses.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both screen and render-layer handlers listen for FMLClientSetupEvent, so neither runs on
        // a dedicated server, where the screen and render classes are not used.
        modEventBus.addListener(this::registerScreens);
        modEventBus.addListener(this::setRenderLayers);
        // Runs during common setup (on a dedicated server too), after the deferred registers have
        // fired, so the registry suppliers can be resolved by then.
        modEventBus.addListener((FMLCommonSetupEvent event) -> recipeBox.addAllRecipes());
        // A register must be attached during construction. If it is not, its entries are never
        // created and each of its RegistryObject.get() calls fails later, for example in the tab
        // icon supplier or the screen registrations.
        ItemInit.ITEMS.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);
        TileEntityInit.TILE_ENTITY_TYPE.register(modEventBus);
        ContainerTypesInit.CONTAINER_TYPE.register(modEventBus);
        // CREATIVE_MODE_TABS is a static field declared further down. Static initializers run
        // before any constructor, so it is already built here.
        CREATIVE_MODE_TABS.register(modEventBus);
        // Registering the instance, not the class, makes Forge pick up only the non-static
        // @SubscribeEvent methods below. A handler made static would stop receiving events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    // EVENT SETUP METHODS
    private void registerScreens(final FMLClientSetupEvent event) {

        // Each registration names its container and screen class (javac cannot infer the screen
        // class from an implicitly typed lambda), so the container type given here must be the one
        // whose factory builds that container class; a mismatch does not compile. The lambdas pass
        // their parameters on as they come: they already have the types the constructors take.
        MenuScreens.<container_crop_planter, Gui_crop_planter>m_96206_(
                ContainerTypesInit.CROP_PLANTER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_crop_planter(container, playerInventory, title));

        // Each .get() on a container type resolves here because client setup fires after the
        // registry events have filled ContainerTypesInit. Calling it earlier would fail.
        MenuScreens.<container_tree_planter, Gui_tree_planter>m_96206_(
                ContainerTypesInit.TREE_PLANTER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_tree_planter(container, playerInventory, title));

        MenuScreens.<container_crop_harvester, Gui_crop_harvester>m_96206_(
                ContainerTypesInit.CROP_HARVESTER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_crop_harvester(container, playerInventory, title));

        MenuScreens.<container_tree_harvester, Gui_tree_harvester>m_96206_(
                ContainerTypesInit.TREE_HARVESTER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_tree_harvester(container, playerInventory, title));

        MenuScreens.<container_fisher, Gui_fisher>m_96206_(
                ContainerTypesInit.FISHER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_fisher(container, playerInventory, title));

        MenuScreens.<container_disassembler, Gui_disassembler>m_96206_(
                ContainerTypesInit.DISASSEMBLER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_disassembler(container, playerInventory, title));

        MenuScreens.<container_block_breaker, Gui_block_breaker>m_96206_(
                ContainerTypesInit.BLOCK_BREAKER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_block_breaker(container, playerInventory, title));

        MenuScreens.<container_block_placer, Gui_block_placer>m_96206_(
                ContainerTypesInit.BLOCK_PLACER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_block_placer(container, playerInventory, title));

        MenuScreens.<container_item_merger, Gui_item_merger>m_96206_(
                ContainerTypesInit.ITEM_MERGER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_item_merger(container, playerInventory, title));

        MenuScreens.<container_gen_item_energizer, Gui_gen_item_energizer>m_96206_(
                ContainerTypesInit.GEN_ITEM_ENERGIZER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_gen_item_energizer(container, playerInventory, title));

        // The longest pair follows the same pattern. The container class, the screen class and the
        // ContainerTypesInit entry must all refer to the same machine.
        MenuScreens.<container_gen_particle_accellerator_controller, Gui_gen_particle_accellerator_controller>m_96206_(
                ContainerTypesInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_gen_particle_accellerator_controller(container, playerInventory, title));

        MenuScreens.<container_enchanter, Gui_enchanter>m_96206_(
                ContainerTypesInit.ENCHANTER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_enchanter(container, playerInventory, title));

        MenuScreens.<container_repairer, Gui_repairer>m_96206_(
                ContainerTypesInit.REPAIRER_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_repairer(container, playerInventory, title));

        MenuScreens.<container_potion_machine, Gui_potion_machine>m_96206_(
                ContainerTypesInit.POTION_MACHINE_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_potion_machine(container, playerInventory, title));

        MenuScreens.<container_mob_trap, Gui_mob_trap>m_96206_(
                ContainerTypesInit.MOB_TRAP_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_mob_trap(container, playerInventory, title));

        MenuScreens.<container_egg_machine, Gui_egg_machine>m_96206_(
                ContainerTypesInit.EGG_MACHINE_CONTAINER_TYPE.get(),
                (container, playerInventory, title) -> new Gui_egg_machine(container, playerInventory, title));

    }

    /**
     * The render types are set once per client start. A block added later needs its own line here,
     * or it keeps the default layer.
     */
    private void setRenderLayers(final FMLClientSetupEvent event) {
        // The glass and particle blocks both get the same render type from the same call. Other
        // blocks of BlockInit are left as they are.
        ItemBlockRenderTypes.setRenderLayer(BlockInit.QUANTUM_GLASS.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(BlockInit.QUANTUM_PARTICLE.get(), RenderType.m_110466_());
    }

    // VARIABLE AREA

    public static Player curPlayer;
    /**
     * Starts null, and nothing in this class assigns it, so any reader has to handle null.
     */
    public static BlockEntity lastMachineOpened = null;

    /**
     * The plain properties every machine block passes to BaseMachineBlock: hardness 3 and blast
     * resistance 16, with the metal sound. One shared instance, read when the blocks are built.
     */
    public static BlockBehaviour.Properties machineProperties = BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 16.0F).m_60918_(SoundType.f_56743_);

    /**
     * These tuning values are public, static and not final. Any code can change them at run time,
     * each reader sees the value current at the moment it reads, and nothing here stores or
     * reloads them.
     */
    public static float seed_planter_machineCharge = 5.0f;
    public static float crop_harvester_machineCharge = 5.0f;
    public static float tree_planter_machineCharge = 1.0f;
    public static float tree_harvester_machineCharge = 0.2f;
    public static float fisher_machineCharge = 75.0f;
    public static float disassembler_machineCharge = 0.5f;
    public static float repairer_charge = 10.0f;
    /**
     * Unlike the float charges around them, these two are int, so code that divides with them does
     * integer division unless it casts.
     */
    public static int particle_accellerator_max_energy = 250;
    public static int particle_accellerator_min = 3000;
    /**
     * Held as a float like the others. Float keeps about seven significant digits, so 25000.0 is
     * stored exactly.
     */
    public static float potion_machine_charge = 25000.0f;
    public static float quantum_sponge_nature_value = 200.0f;
    /**
     * Stays at 1.0 unless other code changes it. That suits a multiplier, which leaves a value
     * unchanged at 1.0.
     */
    public static float generator_multiplier = 1.0f;
    public static float quantum_enchanter_multiplier = 2500.0f;
    public static float egg_heart_multiplier = 10.0f;

    /**
     * Created when the class loads, but it is filled only in common setup, so it holds no recipes
     * from this class until common setup has run.
     */
    public static Item_Merger_Recipe_box recipeBox = new Item_Merger_Recipe_box();

    // END VARIABLE AREA

    // ITEM GROUP

    /**
     * Creative tabs are registry entries; this register is attached to the mod event bus in the
     * constructor, beside the others.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * The builder lambda runs when the register fires, not when the class loads. ItemInit entries
     * referenced inside are therefore resolved only after item registration. The title is a
     * translation key, so the shown name comes from the language files.
     */
    public static final RegistryObject<CreativeModeTab> QdcMachinesItemGroup = CREATIVE_MODE_TABS.register("valrano_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.valrano_tab"))
                    // Supplies the stack shown as this tab's icon. A new icon stack is built from
                    // the fisher item on every call. The .get() only works after item
                    // registration has run.
                    .m_257737_(() -> new ItemStack(ItemInit.FISHER.get()))
                    // Shows every item of the mod's item register, in registration order.
                    .m_257501_((parameters, output) -> ItemInit.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
                    .m_257652_());

    // EVENT METHODS

    @SubscribeEvent
    public void onAttachCapabilitiesEvent(final AttachCapabilitiesEvent<Entity> event) {

    }

    /**
     * Registered through register(this) like the other handlers. Its body is empty, so a login
     * changes no state here.
     */
    @SubscribeEvent
    public void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent event) {

    }

    /**
     * Forge fires Clone when a player entity is copied into a new one, for example on respawn.
     * getEntity() is the new copy.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // One static field shared by all players, so it holds whichever player was cloned last. It
        // stays null until the first clone event.
        curPlayer = event.getEntity();
    }
}
