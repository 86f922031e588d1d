package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for a Forge registry: entries by id, in the order registered. */
public class ForgeRegistry<V> extends LinkedHashMap<ResourceLocation, V> {
    public ResourceLocation getKey(V value) {
        return entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
