/*
 * Gives the item class concrete setters, each storing its field and returning this. It also saves
 * the item into a JSON config under its name and reads it back from such an entry. Prices are
 * stored as floats and the item as its registry id.
 */
package shop.client.config.sellitem;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Optional;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class CustomAutoBuyItem extends AutoBuyItem<CustomAutoBuyItem> {
    @Override
    public CustomAutoBuyItem setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Alias for setName, so the key becomes the property name that save writes under.
     */
    public CustomAutoBuyItem setKey(String key) {
        return setName(key);
    }

    @Override
    public CustomAutoBuyItem setItem(Item vanillaItem) {
        this.item = vanillaItem;
        return this;
    }

    @Override
    public CustomAutoBuyItem setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    @Override
    public CustomAutoBuyItem setStack(ItemStack itemStack) {
        this.stack = itemStack;
        this.stackSet = true;
        return this;
    }

    @Override
    public CustomAutoBuyItem setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
        return this;
    }

    @Override
    public void save(JsonObject object) {
        JsonObject itemObject = new JsonObject();
        Optional<RegistryKey<Item>> key = Registry.ITEM.getOptionalKey(getItem());

        // Items with no registry key write nothing, not even their name.
        if (!key.isEmpty()) {
            itemObject.addProperty("item", key.get().getLocation().toString());

            // Converting to float drops any BigDecimal precision a float cannot hold.
            itemObject.addProperty("price", price.floatValue());
            itemObject.addProperty("sellPrice", sellPrice.floatValue());

            itemObject.addProperty("client", false);
            object.add(name, itemObject);
        }
    }

    @Override
    public void load(JsonObject object) {
        // Gson returns null for a missing member, so an entry without price or sellPrice throws
        // here.
        float price = object.get("price").getAsFloat();
        float sellPrice = object.get("sellPrice").getAsFloat();
        // new BigDecimal(float) takes the exact binary value, so 0.1f loads as 0.100000001490116…,
        // not 0.1.
        setSellPrice(new BigDecimal(sellPrice));
        setPrice(new BigDecimal(price));


        if(object.has("item")) {
            String itemStr = object.get("item").getAsString();
            // The id is lowercased first. An unknown id yields the registry's default item rather
            // than null.
            Item item = Registry.ITEM.getOrDefault(new ResourceLocation(itemStr.toLowerCase()));
            setItem(item);
        }
    }
}
