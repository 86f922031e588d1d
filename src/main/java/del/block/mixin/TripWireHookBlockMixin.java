/*
 * Keeps tripwire hooks alive at positions BlockData.isFrozen flags, by answering canSurvive with
 * true before the vanilla attachment check runs; unflagged positions are judged normally.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.TripWireHookBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TripWireHookBlock.class)
public abstract class TripWireHookBlockMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// Both conditions must hold: the reader has to be a Level, and that level must report the
		// position frozen.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// The cancellable HEAD injection lets this value replace the vanilla result outright.
			callback.setReturnValue(true);
		}
	}
}
