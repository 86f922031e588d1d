package net.minecraft.resources;

/** Stand-in for Minecraft's namespaced id, written "namespace:path". */
public record ResourceLocation(String namespace, String path) {
    /** Reads "namespace:path"; a bare path is in the minecraft namespace. */
    public static ResourceLocation parse(String id) {
        // Unlike Minecraft, no character check, and ":x" gets an empty namespace instead of
        // minecraft.
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
            : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
