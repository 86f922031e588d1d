package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's creative tabs: the keys of two of them. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    /**
     * Only two tabs are listed, where Minecraft has many more.
     */
    public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(BUILDING_BLOCKS, f_256869_);

    private static ResourceKey<CreativeModeTab> key(String path) {
        return new ResourceKey<>(new ResourceLocation("minecraft", path));
    }
}
