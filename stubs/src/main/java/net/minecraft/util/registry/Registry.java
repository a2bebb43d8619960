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
    /** ITEM */
    public static final Registry<Item> 奶奶吸我 = ITEM;
    /** The enchantments (ENCHANTMENT). */
    public static final Registry<Enchantment> 你媽是個蕩婦 = new Registry<>();
    /** The entity types (ENTITY_TYPE). */
    public static final Registry<EntityType<?>> 吉普賽人在喉嚨里滅絕了 = new Registry<>();

    static {
        // The game fills its registries at start-up; here the item table loads with the registry.
        Item air = Items.AIR;
    }

    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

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

    /** containsKey */
    public boolean 吸雞巴斯德(ResourceLocation name) {
        return entries.containsKey(name);
    }

    public T getOrDefault(ResourceLocation name) {
        T value = entries.get(name);
        return value != null || defaultKey == null ? value : entries.get(defaultKey);
    }

    /** getOrDefault */
    public T 吉普賽人在喉嚨里滅絕了(ResourceLocation name) {
        return getOrDefault(name);
    }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(defaultKey);
    }

    public Optional<RegistryKey<T>> getOptionalKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).findFirst().map(e -> new RegistryKey<>(e.getKey()));
    }

    /** getOptionalKey */
    public Optional<RegistryKey<T>> 吉普賽人操了我的雞巴_4(T value) {
        return getOptionalKey(value);
    }
}
