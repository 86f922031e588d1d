package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's use of an item on a block: its level, its position and its player, who may be null. */
public record UseOnContext(Level m_43725_, BlockPos m_8083_, Player m_43723_) {
}
