package net.minecraftforge.registries;

import java.util.function.Supplier;

/** Stand-in for Forge's handle on a deferred entry, which exists once the registration event has run. */
public class RegistryObject<T> implements Supplier<T> {
    private T value;

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        // Throws IllegalStateException here; Forge's get throws NullPointerException.
        if (value == null) {
            throw new IllegalStateException("Registry object not present yet");
        }
        return value;
    }
}
