package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the tall seagrass, which survives while a neighbour is not air. */
public class TallSeagrassBlock extends Block {
    public TallSeagrassBlock() {
        super("minecraft:tall_seagrass");
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air neighbour counts here; Minecraft asks for a particular support.
        return hasSupport(level, pos);
    }
}
