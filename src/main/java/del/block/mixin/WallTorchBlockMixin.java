/*
 * Wall torches answer canSurvive with true at positions where BlockData.isFrozen holds, so they
 * stay put without a supporting wall; all other positions use the original logic.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WallTorchBlock.class)
public abstract class WallTorchBlockMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// The instanceof guard both narrows to Level for isFrozen and leaves other readers on the
		// vanilla path.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// The cancellable injection returns this value immediately, never reaching the
			// original wall check.
			callback.setReturnValue(true);
		}
	}
}
