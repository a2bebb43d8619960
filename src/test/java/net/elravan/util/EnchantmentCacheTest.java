/*
 * Tests name lookups for enchantments and entity types against the game registries. A registered
 * name returns the same registered object, and an unregistered name returns null.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import org.junit.jupiter.api.Test;

class EnchantmentCacheTest {
    @Test
    void namesAreLookedUpOnceInTheRegistry() {
        Enchantment sharpness = Registry.register(Registry.ENCHANTMENT, "sharpness", new Enchantment());
        assertSame(sharpness, EnchantmentCache.getEnchantment("sharpness"));
        // The bare name and the namespaced location minecraft:sharpness both resolve to the same
        // enchantment, so a bare name is read in the minecraft namespace.
        assertSame(sharpness, EnchantmentCache.getEnchantmentByLocation(new ResourceLocation("minecraft:sharpness")));
        assertNull(EnchantmentCache.getEnchantment("smite"));

        EntityType<?> pig = Registry.register(Registry.ENTITY_TYPE, "pig", new EntityType<>());
        // EntityLookup does the same for entity types: pig without a namespace finds the entry
        // registered as pig.
        assertSame(pig, EntityLookup.getEntity(new ResourceLocation("pig")));
        assertNull(EntityLookup.getEntity(new ResourceLocation("cow")));
    }
}
