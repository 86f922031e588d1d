package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the wall banner, which survives while a neighbour is not air. */
public class WallBannerBlock extends Block {
    public WallBannerBlock() {
        super("minecraft:wall_banner");
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air neighbour counts here; Minecraft asks for a particular support.
        return hasSupport(level, pos);
    }
}
