/*
 * Tall seagrass at a position where BlockData.isFrozen is true always reports that it can survive,
 * so it is kept even without its usual support; everywhere else the vanilla rule decides.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.TallSeagrassBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TallSeagrassBlock.class)
public abstract class TallSeagrassBlockMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// The pattern match supplies the Level that isFrozen takes; a plain LevelReader never
		// triggers the override.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// Returning early through the cancellable callback bypasses the vanilla survival logic
			// entirely.
			callback.setReturnValue(true);
		}
	}
}
