/*
 * Registered object view that exposes its value, registry name and class.
 */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface RegistryObject<T> {

    T get();

    ResourceLocation getRegistryName();

    Class<T> type();

}
