// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** HORIZONTAL_FACING: north, east, south, west */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /** AGE_3 */
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);
    /** AGE_7 */
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7);
}
