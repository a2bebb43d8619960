package net.elravan.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

/**
 * The static map is unsynchronized and keyed by the name string as given, so differently written
 * names get separate entries.
 */
public class EnchantmentCache
{
    private static final Map<String, Enchantment> cache = new HashMap();

    public static Enchantment getEnchantment(String name)
    {
        Enchantment enchantment = cache.get(name);

        if (enchantment == null)
        {
            ResourceLocation resourcelocation = new ResourceLocation(name);

            if (Registry.ENCHANTMENT.containsKey(resourcelocation))
            {
                // When containsKey is false, null is stored and returned for this name.
                enchantment = Registry.ENCHANTMENT.getOrDefault(resourcelocation);
            }

            cache.put(name, enchantment);
        }

        return enchantment;
    }

    /**
     * Not cached. Returns null when containsKey is false for loc.
     */
    public static Enchantment getEnchantmentByLocation(ResourceLocation loc)
    {
        return !Registry.ENCHANTMENT.containsKey(loc) ? null : Registry.ENCHANTMENT.getOrDefault(loc);
    }
}
