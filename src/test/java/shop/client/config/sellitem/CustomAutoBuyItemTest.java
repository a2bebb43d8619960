/*
 * Tests CustomAutoBuyItem, an entry with an item, a buy price and a sell price. It saves itself
 * into a JSON object under its key and loads back from the inner object. It also covers the sell
 * price derived from the price and a fee, and the enabled toggle.
 */
package shop.client.config.sellitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

class CustomAutoBuyItemTest {
    @Test
    void customItemSavesUnderItsNameAndLoadsBackByItemId() {
        CustomAutoBuyItem item = new CustomAutoBuyItem().setStack(new ItemStack(Items.DIAMOND)).setKey("Алмаз")
                .setItem(Items.DIAMOND).setPrice(new BigDecimal(200)).setSellPrice(new BigDecimal(250));
        JsonObject json = new JsonObject();
        item.save(json);
        // save writes the item's registry id, both prices as decimals and client false into an
        // object named by the key.
        assertEquals(JsonParser.parseString("{\"Алмаз\":{\"item\":\"minecraft:diamond\",\"price\":200.0,\"sellPrice\":250.0,\"client\":false}}"), json);

        JsonObject entry = json.getAsJsonObject("Алмаз");
        // The id is rewritten in mixed case before loading and still resolves to diamond, so load
        // accepts ids regardless of case.
        entry.addProperty("item", "Minecraft:Diamond");
        CustomAutoBuyItem loaded = new CustomAutoBuyItem();
        loaded.load(entry);
        assertEquals(Items.DIAMOND, loaded.getItem());
        assertEquals(200, loaded.getPrice().intValue());
        assertEquals(250, loaded.getSellPrice().intValue());
        assertTrue(item.isStackSet());
    }

    @Test
    void sellPriceAddsTheFeeAndToggleFlipsEnabled() {
        CustomAutoBuyItem item = new CustomAutoBuyItem().setPrice(BigDecimal.ZERO);
        // With price 0, the sell price becomes 100; with price 200 and fee 15, it is 200 plus 15
        // percent, 230.
        item.updateSellPrice(new BigDecimal(15));
        assertEquals(100, item.getSellPrice().intValue());
        item.setPrice(new BigDecimal(200)).updateSellPrice(new BigDecimal(15));
        // compareTo ignores BigDecimal scale, which equals would compare.
        assertEquals(0, new BigDecimal(230).compareTo(item.getSellPrice()));

        assertFalse(item.isEnabled());
        item.toggle();
        assertTrue(item.isEnabled());
    }
}
