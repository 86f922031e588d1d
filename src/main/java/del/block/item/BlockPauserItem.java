/*
 * Item that flips the frozen mark of the block it is used on, tells the player the new state by
 * the block's translated name, and saves the dimension's list to disk straight away. Its tooltip
 * adds a one-line hint.
 */
package del.block.item;

import del.block.BlockData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BlockPauserItem extends Item {

    public BlockPauserItem(Properties properties) {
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

        if (!level.m_5776_()) {
            // toggleFrozen reads the current state and calls setFrozen with its negation, so a
            // second use on the same block undoes the first.
            BlockData.toggleFrozen(level, pos);

            System.out.println("Toggled frozen state for \"" + pos + "\", new frozen value: " + BlockData.isFrozen(level, pos));

            if (player != null) {
                String name = Component.m_237115_(level.m_8055_(pos).m_60734_().m_7705_()).getString();
                // isFrozen is read again after the toggle, so the message reflects the stored
                // state.
                String message = BlockData.isFrozen(level, pos) ?
                    name + " is now frozen" :
                    name + " is no longer frozen";

                player.m_213846_(Component.m_237113_(message));
            }

            // Saving on every toggle means the file matches memory without waiting for the unload
            // event; saveList overwrites the whole dimension file each time.
            BlockData.saveList(level);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltip, isAdvanced);

        tooltip.add(Component.m_237113_("Click on a block to freeze/unfreeze its behaviour.")
            .m_130940_(ChatFormatting.GRAY));
    }
}
