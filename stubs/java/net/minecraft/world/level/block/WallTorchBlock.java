package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the wall torch, which survives while a neighbour is not air. */
public class WallTorchBlock extends Block {
    public WallTorchBlock() {
        super("minecraft:wall_torch");
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air neighbour counts here; Minecraft asks for a particular support.
        return hasSupport(level, pos);
    }
}
