/* Stand-in for the game (Minecraft 1.16.5): named registries of game objects. */
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;

public class Registry<T> {
    /** The enchantments (ENCHANTMENT). */
    public static final Registry<Enchantment> 你媽是個蕩婦 = new Registry<>();
    /** The entity types (ENTITY_TYPE). */
    public static final Registry<EntityType<?>> 吉普賽人在喉嚨里滅絕了 = new Registry<>();
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, String name, T value) {
        registry.entries.put(new ResourceLocation(name), value);
        return value;
    }

    /** containsKey */
    public boolean 吸雞巴斯德(ResourceLocation name) {
        return entries.containsKey(name);
    }

    /** getOrDefault */
    public T 吉普賽人在喉嚨里滅絕了(ResourceLocation name) {
        return entries.get(name);
    }
}
