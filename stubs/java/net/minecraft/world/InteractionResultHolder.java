package net.minecraft.world;

/** Stand-in for Minecraft's outcome of a use together with the item held. */
public record InteractionResultHolder<T>(InteractionResult result, T object) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}
