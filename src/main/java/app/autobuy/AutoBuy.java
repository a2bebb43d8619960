/*
 * Saves the auto-buy setup as JSON in a file under the game directory and reads it back. save
 * gathers every item from the auto-buy manager and the module's checkbox and delay settings into
 * one object, keyed "autobuy", with "options", "delays" and "items" children. load reads that
 * layout from the file, and loadFromString reads it from a string. Both loaders update only the
 * settings whose names appear, call the manager's reload, and then either update a built-in client
 * item by key or append a custom one. Failures are caught and printed, and the loaders also report
 * them in chat.
 */
package app.autobuy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

import shop.client.config.sellitem.AutoBuyItem;
import shop.client.sellitem.items.ClientAutoBuyItem;
import shop.client.config.sellitem.CustomAutoBuyItem;
import client.ui.setting.BooleanSetting;
import client.ui.setting.DelaySetting;
import app.config.ClientCore;
import app.modules.impl.misc.AutoBuyModule;
import app.utils.ChatUtil;

public class AutoBuy {
    /**
     * Resolved once, when the class initialises, against the game directory of
     * Minecraft.getInstance(). The "nimbus" parent folder is not created here, and
     * File.createNewFile throws IOException if that folder is absent.
     */
    private static File configFile = new File(Minecraft.getInstance().gameDir, "nimbus/AutoBuy.json");

    /**
     * On first run this only creates an empty file. That file holds no JSON until save runs, so a
     * load before then parses to a non-object and ends in the catch block.
     */
    public void init() throws Exception {
        if (!configFile.exists()) {
            configFile.createNewFile();
        } else {
            load();
        }
    }

    /**
     * A FileWriter without append truncates the file as soon as it opens, and the finished JSON is
     * written in one call at the end. Each item and setting writes itself into the shared object
     * for its group, under whatever member names its own save method chooses.
     */
    public static void save() {
        try {
            FileWriter writer = new FileWriter(configFile);
            JsonObject mainObject = new JsonObject();
            JsonObject autoBuyObject = new JsonObject();
            JsonObject items = new JsonObject();
            JsonObject options = new JsonObject();
            JsonObject delays = new JsonObject();
            Iterator<AutoBuyItem<?>> iterator = ClientCore.autoBuyManager.items.iterator();
            while (iterator.hasNext()) {
                AutoBuyItem<?> autoBuyItem = iterator.next();
                autoBuyItem.save(items);
            }
            AutoBuyModule autoBuy = ClientCore.moduleManager.autoBuy;
            // One raw iterator is reused for both setting lists. The casts require getCheckBoxes
            // to yield only BooleanSetting and getDelays to yield only DelaySetting; any other
            // element throws ClassCastException, which lands in the catch block before anything is
            // written.
            Iterator optionIterator = autoBuy.getCheckBoxes().iterator();
            while (optionIterator.hasNext()) {
                BooleanSetting checkbox = (BooleanSetting) optionIterator.next();
                checkbox.save(options);
            }
            optionIterator = autoBuy.getDelays().iterator();
            while (optionIterator.hasNext()) {
                DelaySetting delay = (DelaySetting) optionIterator.next();
                delay.save(delays);
            }
            autoBuyObject.add("options", options);
            autoBuyObject.add("delays", delays);
            autoBuyObject.add("items", items);
            // This nesting of "autobuy" holding "options", "delays" and "items" is the layout that
            // load and loadFromString look for.
            mainObject.add("autobuy", autoBuyObject);
            writer.write(mainObject.toString());
            writer.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * The reader is opened in try-with-resources, so it is closed whether parsing succeeds or
     * throws.
     */
    public static void load() {
        try (FileReader reader = new FileReader(configFile)) {
            JsonObject mainObject = new JsonParser().parse(reader).getAsJsonObject();
            if (mainObject.has("autobuy")) {
                JsonObject autoBuyObject = mainObject.get("autobuy").getAsJsonObject();
                if (autoBuyObject.has("options")) {
                    JsonObject optionsObject = autoBuyObject.get("options").getAsJsonObject();
                    Iterator<BooleanSetting> iterator = ClientCore.moduleManager.autoBuy.getCheckBoxes().iterator();
                    while (iterator.hasNext()) {
                        BooleanSetting checkbox = iterator.next();
                        // Settings are matched by name, so a setting missing from the file keeps
                        // its current value. For a setting that is present, reset runs before
                        // load, so the stored object is applied over the reset state rather than
                        // over the live value.
                        JsonElement saved = optionsObject.get(checkbox.getName());
                        if (saved != null) {
                            checkbox.reset();
                            checkbox.load(saved.getAsJsonObject());
                        }
                    }
                }
                if (autoBuyObject.has("delays")) {
                    JsonObject delaysObject = autoBuyObject.get("delays").getAsJsonObject();
                    Iterator<DelaySetting> iterator = ClientCore.moduleManager.autoBuy.getDelays().iterator();
                    while (iterator.hasNext()) {
                        DelaySetting delay = iterator.next();
                        JsonElement saved = delaysObject.get(delay.getName());
                        if (saved != null) {
                            delay.reset();
                            delay.load(saved.getAsJsonObject());
                        }
                    }
                }
                // Unlike "options" and "delays", "items" is read without a has check. If it is
                // missing, this yields null, and entrySet throws NullPointerException after reload
                // has already run, so no saved items are applied.
                JsonObject itemsObject = autoBuyObject.getAsJsonObject("items");
                // The contains check below still skips any custom entry that exactly matches one
                // the manager already holds.
                ClientCore.autoBuyManager.reload();
                Iterator<Map.Entry<String, JsonElement>> iterator = itemsObject.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> element = iterator.next();
                    String key = element.getKey();
                    JsonElement value = element.getValue();
                    JsonObject object = value.getAsJsonObject();
                    // Both prices are required on every entry, and a missing one throws, which
                    // stops the loop for all later entries. new BigDecimal(float) keeps the exact
                    // binary value: 0.1f becomes 0.100000001490116119384765625.
                    float price = object.get("price").getAsFloat();
                    float sellPrice = object.get("sellPrice").getAsFloat();
                    // Entries without a "client" member are skipped silently. When "client" is
                    // true, the entry only updates an existing built-in item with that key, and
                    // unknown keys are ignored. When it is false, a custom item is built.
                    if (object.has("client")) {
                        if (object.get("client").getAsBoolean()) {
                            // thorns falls back to false when absent, so an entry saved without it
                            // clears any thorns flag the built-in item had.
                            boolean thorns = false;
                            if (object.has("thorns")) {
                                thorns = object.get("thorns").getAsBoolean();
                            }
                            ClientAutoBuyItem clientItem = ClientCore.autoBuyManager.getClientItem(key);
                            if (clientItem != null) {
                                clientItem.setPrice(new BigDecimal(price))
                                        .setThorns(thorns)
                                        .setSellPrice(new BigDecimal(sellPrice));
                            }
                        } else {
                            String itemStr = object.get("item").getAsString();
                            // An id containing characters a ResourceLocation does not accept
                            // throws here and ends the load. An id that is well formed but not
                            // registered gets the registry's default item instead.
                            Item itemReg = Registry.ITEM.getOrDefault(new ResourceLocation(itemStr));
                            // An entry equal to an existing item in key, price, item and sellPrice
                            // is skipped, so loading the same config twice does not duplicate
                            // custom items.
                            if (ClientCore.autoBuyManager.contains(key, price, itemReg, sellPrice))
                                continue;
                            CustomAutoBuyItem item = new CustomAutoBuyItem()
                                    .setKey(key)
                                    .setPrice(new BigDecimal(price))
                                    .setSellPrice(new BigDecimal(sellPrice))
                                    .setItem(itemReg);
                            ClientCore.autoBuyManager.items.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ChatUtil.sendMessage("Произошла ошибка при загрузке конфига: " + e);
            e.printStackTrace(System.err);
        }
    }

    /**
     * Follows the same steps as load, on JSON text passed in rather than the file. It differs in
     * echoing every item key to chat and in not printing a stack trace on failure.
     */
    public static void loadFromString(String content) {
        try {
            JsonObject mainObject = new JsonParser().parse(content).getAsJsonObject();
            if (mainObject.has("autobuy")) {
                JsonObject autoBuyObject = mainObject.get("autobuy").getAsJsonObject();
                if (autoBuyObject.has("options")) {
                    JsonObject optionsObject = autoBuyObject.get("options").getAsJsonObject();
                    Iterator<BooleanSetting> iterator = ClientCore.moduleManager.autoBuy.getCheckBoxes().iterator();
                    while (iterator.hasNext()) {
                        BooleanSetting checkbox = iterator.next();
                        JsonElement saved = optionsObject.get(checkbox.getName());
                        if (saved != null) {
                            checkbox.reset();
                            checkbox.load(saved.getAsJsonObject());
                        }
                    }
                }
                if (autoBuyObject.has("delays")) {
                    JsonObject delaysObject = autoBuyObject.get("delays").getAsJsonObject();
                    Iterator<DelaySetting> iterator = ClientCore.moduleManager.autoBuy.getDelays().iterator();
                    while (iterator.hasNext()) {
                        DelaySetting delay = iterator.next();
                        JsonElement saved = delaysObject.get(delay.getName());
                        if (saved != null) {
                            delay.reset();
                            delay.load(saved.getAsJsonObject());
                        }
                    }
                }
                JsonObject itemsObject = autoBuyObject.getAsJsonObject("items");
                ClientCore.autoBuyManager.reload();
                Iterator<Map.Entry<String, JsonElement>> iterator = itemsObject.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> element = iterator.next();
                    String key = element.getKey();
                    JsonElement value = element.getValue();
                    // One chat message per entry, sent before the entry is parsed, so the last key
                    // shown before an error message points to the entry that failed.
                    ChatUtil.sendMessage(key);
                    JsonObject object = value.getAsJsonObject();
                    float price = object.get("price").getAsFloat();
                    float sellPrice = object.get("sellPrice").getAsFloat();
                    if (object.has("client")) {
                        if (object.get("client").getAsBoolean()) {
                            boolean thorns = false;
                            // Here thorns is read only after the item is found, which gives the
                            // same result as load, since an unknown key changes nothing either
                            // way.
                            ClientAutoBuyItem item = ClientCore.autoBuyManager.getClientItem(key);
                            if (item != null) {
                                if (object.has("thorns")) {
                                    thorns = object.get("thorns").getAsBoolean();
                                }
                                item.setPrice(new BigDecimal(price))
                                        .setThorns(thorns)
                                        .setSellPrice(new BigDecimal(sellPrice));
                            }
                        } else {
                            String itemStr = object.get("item").getAsString();
                            Item itemReg = Registry.ITEM.getOrDefault(new ResourceLocation(itemStr));
                            if (ClientCore.autoBuyManager.contains(key, price, itemReg, sellPrice))
                                continue;
                            CustomAutoBuyItem item = new CustomAutoBuyItem()
                                    .setKey(key)
                                    .setPrice(new BigDecimal(price))
                                    .setSellPrice(new BigDecimal(sellPrice))
                                    .setItem(itemReg);
                            ClientCore.autoBuyManager.items.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The error is shown only in chat; no stack trace goes to standard error.
            ChatUtil.sendMessage("Произошла ошибка при загрузке конфига: " + e);
        }
    }
}
