/*
 * Vines at frozen positions, as given by BlockData.isFrozen, are treated as always able to
 * survive, bypassing the normal attachment test; other positions run the vanilla code.
 */
package del.block.mixin;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VineBlock.class)
public abstract class VineBlockMixin {
	
	@Inject(method = "canSurvive", at = @At(value = "HEAD"), cancellable = true)
	private void canSurvive(BlockState state, LevelReader levelReader, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
		// When the reader is not a Level, the frozen lookup is skipped and the original method
		// decides.
		if (levelReader instanceof Level level && BlockData.isFrozen(level, pos)) {
			// Once set, this true is returned and the rest of canSurvive is not executed.
			callback.setReturnValue(true);
		}
	}
}
