package net.minecraft.core;

import java.util.List;

/** Stand-in for Minecraft's block position: x, y and z, compared by value. */
public record BlockPos(int x, int y, int z) {
    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    /** The six positions that share a face with this one. */
    public List<BlockPos> neighbours() {
        return List.of(new BlockPos(x + 1, y, z), new BlockPos(x - 1, y, z), new BlockPos(x, y + 1, z),
            new BlockPos(x, y - 1, z), new BlockPos(x, y, z + 1), new BlockPos(x, y, z - 1));
    }
}
