/*
 * Item that, when used on a block, reports in chat and on standard output whether that position is
 * in the frozen list for its dimension. It only reads BlockData and never changes the list.
 */
package del.block.item;

import del.block.BlockData;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class BlockPauseDetectionItem extends Item {

    public BlockPauseDetectionItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();

        // The lookup and message run only when level.m_5776_() is false; either way the use
        // returns SUCCESS.
        if (!level.m_5776_()) {
            boolean isFrozen = BlockData.isFrozen(level, pos);

            // The three coordinate getters are written space-separated, the same layout saveList
            // uses for each line of the file.
            String message = isFrozen ?
                "Block at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " is frozen." :
                "Block at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " is not frozen.";

            // The context may carry no player, in which case only the console line is printed.
            if (player != null) {
                player.m_213846_(Component.m_237113_(message));
            }

            System.out.println(message);
        }

        return InteractionResult.SUCCESS;
    }
}
