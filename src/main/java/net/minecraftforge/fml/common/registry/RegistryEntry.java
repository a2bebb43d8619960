/*
 * Registry entry contract that gives its value, registry name and value class.
 */
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public interface RegistryEntry<T> {

    T get();

    ResourceLocation getRegistryName();

    Class<T> type();

}
