package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's block: an id and one state; it survives anywhere unless a subclass says otherwise. */
public class Block {
    public static final Block AIR = new Block("minecraft:air");

    private final String id;
    private final BlockState state = new BlockState(this);

    public Block(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public BlockState state() {
        return state;
    }

    public String m_7705_() {
        return "block." + id.replace(':', '.');
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /** Whether at least one of the six neighbours of pos is not air. */
    protected static boolean hasSupport(LevelReader level, BlockPos pos) {
        return pos.neighbours().stream().anyMatch(n -> level.m_8055_(n).m_60734_() != AIR);
    }
}
