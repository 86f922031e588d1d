/*
 * Makes small dripleaf canSurvive return true wherever BlockData.isFrozen holds for the level and
 * position, skipping the normal support check; other positions keep vanilla behaviour.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SmallDripleafBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SmallDripleafBlock.class)
public abstract class SmallDripleafMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// Readers that are not a full Level, which isFrozen needs, fall through to the original
		// check.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// Setting a return value cancels the injected method, so the original body never runs.
			callback.setReturnValue(true);
		}
	}
}
