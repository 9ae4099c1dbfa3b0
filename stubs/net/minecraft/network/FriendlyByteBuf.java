// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;

/** A simple in-memory buffer: values are read back in the order they were written. */
public class FriendlyByteBuf {
    private final List<Integer> ints = new ArrayList<>();
    private int readIndex;

    public FriendlyByteBuf writeInt(int value) {
        ints.add(value);
        return this;
    }

    public int readInt() {
        if (readIndex >= ints.size()) {
            throw new IndexOutOfBoundsException("FriendlyByteBuf: nothing left to read");
        }
        return ints.get(readIndex++);
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three ints here; the game packs the position into one long.
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        int x = readInt();
        int y = readInt();
        int z = readInt();
        return new BlockPos(x, y, z);
    }
}
