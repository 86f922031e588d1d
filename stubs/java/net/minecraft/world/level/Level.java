package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's level: one dimension's blocks in a map, where a position not in it holds air. */
public class Level implements LevelAccessor {
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return clientSide;
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions read as air at any height; Minecraft gives void air outside build
        // height.
        return blocks.getOrDefault(pos, Block.AIR.state());
    }

    /**
     * Stores only; Minecraft's setBlock takes update flags and returns a boolean.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60734_() == Block.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
    }

    /** The positions that hold a block other than air. */
    public Set<BlockPos> positions() {
        return blocks.keySet();
    }
}
