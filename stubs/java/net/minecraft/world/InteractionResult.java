package net.minecraft.world;

/** Stand-in for Minecraft's outcome of a use. */
public enum InteractionResult {
    SUCCESS,
    PASS
}
