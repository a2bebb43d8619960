/* Stand-in for the game (Minecraft 1.16.5): named registries of game objects. */
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class Registry<T> {
    /** The items; an unknown id gives air. */
    public static final Registry<Item> ITEM = new Registry<>("air");
    /** The enchantments. */
    public static final Registry<Enchantment> ENCHANTMENT = new Registry<>();
    /** The entity types. */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();

    static {
        // The game fills its registries at start-up; here the item table loads with the registry.
        Item air = Items.AIR;
    }

    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    /**
     * With no default key, unknown ids give null here; the game's entity type registry falls back
     * to pig instead.
     */
    public Registry() {
        this(null);
    }

    public Registry(String defaultKey) {
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    public static <V, T extends V> T register(Registry<V> registry, String name, T value) {
        registry.entries.put(new ResourceLocation(name), value);
        return value;
    }

    public boolean containsKey(ResourceLocation name) {
        return entries.containsKey(name);
    }

    public T getOrDefault(ResourceLocation name) {
        T value = entries.get(name);
        return value != null || defaultKey == null ? value : entries.get(defaultKey);
    }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(defaultKey);
    }

    public Optional<RegistryKey<T>> getOptionalKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).findFirst().map(e -> new RegistryKey<>(e.getKey()));
    }
}
