package app.client.autobuy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

import shop.client.config.sellitem.AutoBuyItem;
import shop.client.sellitem.items.ClientAutoBuyItem;

/**
 * The auto-buy list: the built-in client items, found by key, and the custom items the user adds.
 * Read as ClientCore.autoBuyManager and as ClientCore.telegramBot.entries.
 */
public class AutoBuyManager {
    /**
     * Built-in and custom items share this one public list.
     */
    public final List<AutoBuyItem<?>> items = new ArrayList<>();

    /**
     * The instance starts populated with the built-in items.
     */
    public AutoBuyManager() {
        reload();
    }

    /**
     * Puts the built-in client items back with their default prices; custom items stay.
     */
    public void reload() {
        // Removing the built-ins first keeps repeated reloads from duplicating them.
        items.removeIf(ClientAutoBuyItem.class::isInstance);
        // Inserting at index 0 keeps the built-ins ahead of the custom items in list order.
        items.addAll(0, List.<AutoBuyItem<?>>of(
                new ClientAutoBuyItem().setKey("netherite_helmet").setName("Незеритовый шлем").setItem(Items.NETHERITE_HELMET)
                        .addEnchantment(Enchantments.PROTECTION, 4).addEnchantment(Enchantments.UNBREAKING, 3)
                        .addEnchantment(Enchantments.MENDING, 1).setPrice(new BigDecimal("500000")),
                new ClientAutoBuyItem().setKey("totem_of_undying").setName("Тотем бессмертия").setItem(Items.TOTEM_OF_UNDYING)
                        .setPrice(new BigDecimal("100000")),
                new ClientAutoBuyItem().setKey("enchanted_golden_apple").setName("Зачарованное золотое яблоко")
                        .setItem(Items.ENCHANTED_GOLDEN_APPLE).setPrice(new BigDecimal("50000"))));
    }

    public ClientAutoBuyItem getClientItem(String key) {
        for (AutoBuyItem<?> item : items) {
            // The key match is case-sensitive, and a null key throws NullPointerException.
            if (item instanceof ClientAutoBuyItem clientItem && key.equals(clientItem.getKey()))
                return clientItem;
        }
        // Null when no built-in item has this key.
        return null;
    }

    /**
     * True when an item with this name, item and prices is already in the list.
     */
    public boolean contains(String key, float price, Item item, float sellPrice) {
        // The key argument is compared with getName. Prices are compared as floats, so close
        // BigDecimal prices can match. For example, 500000.01 and 500000 both round to 500000.0f.
        return items.stream().anyMatch(i -> key.equals(i.getName()) && i.getItem() == item
                && i.getPrice().floatValue() == price && i.getSellPrice().floatValue() == sellPrice);
    }

    public boolean removeIf(Predicate<AutoBuyItem<?>> filter) {
        return items.removeIf(filter);
    }
}
