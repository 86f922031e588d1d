package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

/** Stand-in for Forge's block events: a block at a position is broken. */
public class BlockEvent {
    private final LevelAccessor level;
    private final BlockPos pos;

    public BlockEvent(LevelAccessor level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class BreakEvent extends BlockEvent {
        /**
         * Forge's also carries block state and player, and is cancellable.
         */
        public BreakEvent(LevelAccessor level, BlockPos pos) {
            super(level, pos);
        }
    }
}
