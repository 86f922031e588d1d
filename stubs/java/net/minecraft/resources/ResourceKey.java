package net.minecraft.resources;

/** Stand-in for Minecraft's typed registry key, such as a dimension's: its location, compared by value. */
public record ResourceKey<T>(ResourceLocation m_135782_) {
}
