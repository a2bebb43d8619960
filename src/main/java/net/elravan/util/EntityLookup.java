package net.elravan.util;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class EntityLookup
{
    /**
     * Returns null when containsKey is false for loc.
     */
    public static EntityType getEntity(ResourceLocation loc)
    {
        return !Registry.ENTITY_TYPE.containsKey(loc) ? null : Registry.ENTITY_TYPE.getOrDefault(loc);
    }
}
