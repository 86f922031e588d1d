package net.minecraft;

/** Stand-in for Minecraft's text colours. */
public enum ChatFormatting {
    GRAY
}
