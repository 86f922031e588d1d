package net.minecraft.world.item;

/** Stand-in for Minecraft's tooltip detail setting. */
public enum TooltipFlag {
    NORMAL
}
