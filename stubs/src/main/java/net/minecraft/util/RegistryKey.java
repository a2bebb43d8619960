/* Stand-in for the game (Minecraft 1.16.5): a key naming a registry entry, such as a dimension. */
package net.minecraft.util;

public class RegistryKey<T> {
    private final ResourceLocation location;

    public RegistryKey(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
