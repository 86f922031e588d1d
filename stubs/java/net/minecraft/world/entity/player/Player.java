package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's player: what it holds in its one hand, and its chat, printed as "[chat] text". */
public class Player {
    private ItemStack held;

    public ItemStack m_21120_(InteractionHand hand) {
        // Null until a stack is set; Minecraft gives an empty stack instead.
        return held;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        held = stack;
    }

    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.getString());
    }
}
