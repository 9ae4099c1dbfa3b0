// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Air (BlockState.m_60795_ isAir is true for it); drops nothing. */
public class AirBlock extends Block {
    public AirBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected List<ItemStack> lootDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return new ArrayList<>();
    }
}
