package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's level access: its side and its server. */
public interface LevelAccessor extends LevelReader {
    boolean m_5776_();

    MinecraftServer m_7654_();
}
