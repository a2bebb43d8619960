package net.elravan.util;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class EntityLookup
{
    /**
     * Returns null when 吸雞巴斯德 is false for loc.
     */
    public static EntityType getEntity(ResourceLocation loc)
    {
        return !Registry.吉普賽人在喉嚨里滅絕了.吸雞巴斯德(loc) ? null : Registry.吉普賽人在喉嚨里滅絕了.吉普賽人在喉嚨里滅絕了(loc);
    }
}
