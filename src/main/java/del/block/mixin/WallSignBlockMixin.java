/*
 * Wall signs at positions that BlockData.isFrozen reports frozen are always allowed to survive,
 * skipping the check on the block they hang from; other positions follow vanilla rules.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WallSignBlock.class)
public abstract class WallSignBlockMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// A non-Level reader cannot be checked with isFrozen, so it goes through the normal
		// survival test.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// This true replaces the vanilla answer and stops the original method from running.
			callback.setReturnValue(true);
		}
	}
}
