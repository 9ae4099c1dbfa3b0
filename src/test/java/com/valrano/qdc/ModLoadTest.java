/*
 * Checks the mod's registrations and each machine's screen wiring. The first test walks the
 * deferred registers of blocks, block entity types and menu types and matches every entry against
 * the Forge registry. It places each block entity type's block in a fresh game to confirm the
 * block creates that type, then checks the creative tab's contents and icon. The second test
 * drives the MACHINES table: it places and right-clicks each row's item, then checks the opened
 * screen's class, its menu type and a heading it draws.
 */
package com.valrano.qdc;

import static com.valrano.qdc.core.init.ContainerTypesInit.*;
import static com.valrano.qdc.core.init.ItemInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.qdc_mod.qdc.API.Qdc_Api;
import com.valrano.qdc.common.gui.*;
import com.valrano.qdc.core.init.BlockInit;
import com.valrano.qdc.core.init.TileEntityInit;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class ModLoadTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    /** menu type, the machine's item, the screen registered for the menu, a heading that screen draws */
    static final Object[][] MACHINES = {
        {BLOCK_BREAKER_CONTAINER_TYPE, BLOCK_BREAKER, Gui_block_breaker.class, "Block Breaker"},
        {BLOCK_PLACER_CONTAINER_TYPE, BLOCK_PLACER, Gui_block_placer.class, "Block Placer"},
        {CROP_PLANTER_CONTAINER_TYPE, CROP_PLANTER, Gui_crop_planter.class, "Select Seed:"},
        {CROP_HARVESTER_CONTAINER_TYPE, CROP_HARVESTER, Gui_crop_harvester.class, "Select Crops:"},
        {TREE_PLANTER_CONTAINER_TYPE, TREE_PLANTER, Gui_tree_planter.class, "Select Sappling:"},
        {TREE_HARVESTER_CONTAINER_TYPE, TREE_HARVESTER, Gui_tree_harvester.class, "Select Log:"},
        {FISHER_CONTAINER_TYPE, FISHER, Gui_fisher.class, "Select Fish:"},
        {DISASSEMBLER_CONTAINER_TYPE, DISASSEMBLER, Gui_disassembler.class, "Auto Disassembler"},
        {ITEM_MERGER_CONTAINER_TYPE, ITEM_MERGER, Gui_item_merger.class, "Item Merger"},
        {ENCHANTER_CONTAINER_TYPE, ENCHANTER, Gui_enchanter.class, "Quantum Enchanting Table"},
        {POTION_MACHINE_CONTAINER_TYPE, POTION_MACHINE, Gui_potion_machine.class, "Potion Machine"},
        {REPAIRER_CONTAINER_TYPE, REPAIRER, Gui_repairer.class, "Item Repairer"},
        {MOB_TRAP_CONTAINER_TYPE, MOB_TRAP, Gui_mob_trap.class, "Quantum Mob Trap"},
        {EGG_MACHINE_CONTAINER_TYPE, EGG_MACHINE, Gui_egg_machine.class, "Mob Cloner"},
        {GEN_ITEM_ENERGIZER_CONTAINER_TYPE, GEN_ITEM_ENERGIZER, Gui_gen_item_energizer.class, "Item Energizer:"},
        {GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE, GEN_PARTICLE_ACCELLERATOR_CONTROLLER,
            Gui_gen_particle_accellerator_controller.class, "Frame Incomplete!"},
    };

    /**
     * Every call resets the Qdc_Api store first, so each fresh game starts from an empty store.
     */
    static Game start() {
        Qdc_Api.reset();
        return Game.load("com.valrano.qdc.ValraNo");
    }

    /**
     * The cast is unchecked here; a cell that is not a RegistryObject throws ClassCastException
     * where it is used.
     */
    static RegistryObject<?> ro(Object o) { return (RegistryObject<?>) o; }

    @Test
    void loadingRegistersEverything() {
        start();
        for (RegistryObject<Block> b : BlockInit.BLOCKS.getEntries()) {
            assertSame(b.get(), ForgeRegistries.BLOCKS.getValue(b.getId()), b.getId().toString());
            // Each block's item must be registered under the block's own id.
            assertEquals(b.getId(), ForgeRegistries.ITEMS.getKey(b.get().m_5456_()), "item of " + b.getId());
        }
        // each block entity type is registered and is what its block makes when the player places it
        for (var t : TileEntityInit.TILE_ENTITY_TYPE.getEntries()) {
            assertSame(t.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(t.getId()), t.getId().toString());
            // The first block whose default state the type accepts is used. orElseThrow fails the
            // test when no block makes this type.
            Block block = BlockInit.BLOCKS.getEntries().stream().map(RegistryObject::get)
                    .filter(b -> t.get().m_155262_(b.m_49966_())).findFirst().orElseThrow();
            // A new game per type keeps the block placed at POS by the last iteration from getting
            // in the way.
            Game g = start();
            g.placeBlock(POS, block.m_5456_(), Direction.NORTH);
            assertSame(t.get(), g.level.m_7702_(POS).m_58903_(), t.getId().toString());
        }
        for (var m : CONTAINER_TYPE.getEntries()) {
            assertSame(m.get(), ForgeRegistries.MENU_TYPES.getValue(m.getId()), m.getId().toString());
            assertTrue(MenuScreens.isRegistered(m.get()), "screen for " + m.getId());
        }
        CreativeModeTab tab = (CreativeModeTab) ForgeRegistries.byName(Game.CREATIVE_MODE_TAB)
                .getValue(new ResourceLocation("valrano", "valrano_tab"));
        // List equality checks order and duplicates too, so the tab must show exactly ITEMS in
        // registration order.
        assertEquals(ITEMS.getEntries().stream().map(RegistryObject::get).toList(),
                tab.listDisplayItems().stream().map(ItemStack::m_41720_).toList());
        // The tab's icon must be the fisher.
        assertSame(FISHER.get(), tab.m_40787_().m_41720_());
    }

    @Test
    void rightClickingEachPlacedMachineOpensItsScreen() {
        // Every registered menu type needs a row, so adding a menu without adding a row fails
        // here.
        assertEquals(CONTAINER_TYPE.getEntries().size(), MACHINES.length);
        for (Object[] row : MACHINES) {
            Game g = start();
            g.placeBlock(POS, (Item) ro(row[1]).get(), Direction.NORTH);
            g.rightClick(POS);
            var screen = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
            // The null check makes a missing screen fail with a message naming the item, instead
            // of a NullPointerException on this line.
            assertEquals(row[2], screen == null ? null : screen.getClass(), row[1].toString());
            // The menu behind the screen must be of the row's menu type.
            assertSame(ro(row[0]).get(), screen.m_6262_().m_6772_());
            assertTrue(Minecraft.m_91087_().renderScreen().drew((String) row[3]), row[3].toString());
        }
    }
}
