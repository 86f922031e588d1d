package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

/** Stand-in for Minecraft's server: it knows its world folder. */
public class MinecraftServer {
    private final Path worldPath;

    public MinecraftServer(Path worldPath) {
        this.worldPath = worldPath;
    }

    public Path m_129843_(LevelResource resource) {
        return worldPath.resolve(resource.path()).normalize();
    }
}
