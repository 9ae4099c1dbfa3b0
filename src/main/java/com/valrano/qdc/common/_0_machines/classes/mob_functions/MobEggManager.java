/*
 * Builds a fixed table of mobItem wrappers, one for each Items constant listed, so each stack can
 * be paired with the entity type its egg resolves to. The constructor fills eggList through
 * initEggs. Each mobItem resolves its EntityType as it is created, so the whole table is ready as
 * soon as the constructor returns. Callers read eggList directly, and nothing here stops it from
 * being changed afterward.
 */
package com.valrano.qdc.common._0_machines.classes.mob_functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MobEggManager {
    /**
     * Public and mutable. It holds 61 entries after construction, in the order initEggs adds them,
     * so a linear scan returns the first match in that order.
     */
    public List<mobItem> eggList = new ArrayList<>();

    /**
     * Each new manager builds its own list and its own ItemStacks, so creating several managers
     * repeats all 61 lookups.
     */
    public MobEggManager(){
        initEggs();
    }

    /**
     * Every Items constant used here must be a SpawnEggItem, because the mobItem constructor casts
     * the stack's item. Any other constant throws ClassCastException here and aborts construction
     * of the whole manager.
     */
    private void initEggs(){
        // Each stack comes from the one-argument ItemStack constructor, so it holds a count of one
        // when mobItem reads it.
        eggList.add(new mobItem(new ItemStack(Items.f_42548_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42549_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42551_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42555_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42556_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42558_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42559_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42560_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42561_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42562_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42564_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42565_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42566_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42621_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42622_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42623_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42627_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42629_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42631_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42632_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42633_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42634_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42637_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42640_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42641_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42642_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42644_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42645_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42595_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42600_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42602_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42604_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42605_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42606_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42607_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42608_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42610_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42611_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42547_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42550_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42552_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42553_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42554_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42557_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42563_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42567_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42624_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42625_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42626_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42628_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42630_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42635_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42636_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42638_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42639_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42643_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42646_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42596_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42598_)));
        eggList.add(new mobItem(new ItemStack(Items.f_42599_)));
        // This is the last of the 61 entries. Adding, removing or reordering lines here changes
        // the list size and which entry a scan reaches first.
        eggList.add(new mobItem(new ItemStack(Items.f_42609_)));

    }

}
