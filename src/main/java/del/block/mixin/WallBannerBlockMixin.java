/*
 * Wall banners report canSurvive as true whenever BlockData.isFrozen holds for their position, so
 * a missing wall does not remove them; otherwise the vanilla check applies unchanged.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WallBannerBlock.class)
public abstract class WallBannerBlockMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// isFrozen is only consulted for a real Level; other reader types keep vanilla behaviour.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// Supplying a return value cancels the call here, skipping the wall-support test.
			callback.setReturnValue(true);
		}
	}
}
