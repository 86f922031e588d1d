package net.minecraft.world.item;

/** Stand-in for Minecraft's creative tab: only its keys, in CreativeModeTabs, are used. */
public final class CreativeModeTab {
}
