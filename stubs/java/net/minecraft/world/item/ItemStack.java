package net.minecraft.world.item;

/** Stand-in for Minecraft's stack of items: one item. */
public record ItemStack(Item item) {
}
