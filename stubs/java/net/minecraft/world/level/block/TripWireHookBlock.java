package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the tripwire hook, which survives while a neighbour is not air. */
public class TripWireHookBlock extends Block {
    public TripWireHookBlock() {
        super("minecraft:tripwire_hook");
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air neighbour counts here; Minecraft asks for a particular support.
        return hasSupport(level, pos);
    }
}
