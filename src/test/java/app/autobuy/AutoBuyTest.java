/*
 * Tests the auto-buy store's file round trip and its string loader on a fresh ClientCore built by
 * start(), which repeats the auto-buy part of client init. Each test begins with no AutoBuy.json
 * and an empty chat, since both are shared with other tests. The loader echoes each item key it
 * reads to chat and reports failures there, which the assertions read back.
 */
package app.autobuy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.clickgui.module.ModuleManager;
import app.client.telegram.TelegramBot;
import app.client.telegram.bot.BotManager;
import app.config.ClientCore;
import app.modules.impl.misc.AutoBuyModule;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Items;
import net.minecraft.util.text.ITextComponent;
import shop.client.config.sellitem.AutoBuyItem;
import shop.client.config.sellitem.CustomAutoBuyItem;
import shop.client.sellitem.items.ClientAutoBuyItem;

class AutoBuyTest {
    private static final File DIR = new File(Minecraft.getInstance().gameDir, "nimbus");
    private static final File FILE = new File(DIR, "AutoBuy.json");
    private static final List<ITextComponent> CHAT = Minecraft.getInstance().ingameGUI.getChatGUI().chatLines;

    /** The auto-buy part of Client.init, in its order. */
    private static void start() throws Exception {
        // The bot's item store becomes ClientCore.autoBuyManager before AutoBuy.init runs, as in
        // init, and the directory is made so the file can be created.
        ClientCore.moduleManager = new ModuleManager();
        ClientCore.botManager = new BotManager();
        ClientCore.telegramBot = new TelegramBot();
        ClientCore.autoBuyManager = ClientCore.telegramBot.entries;
        DIR.mkdirs();
        ClientCore.autoBuy = new AutoBuy();
        ClientCore.autoBuy.init();
    }

    @BeforeEach
    void fresh() {
        FILE.delete();
        CHAT.clear();
    }

    @Test
    void firstStartCreatesTheFileAndTheNextLoadsWhatShutdownSaved() throws Exception {
        // A first start creates an empty file and links the bot manager to the module manager's
        // AutoBuy module.
        start();
        assertTrue(FILE.exists());
        assertEquals(0, FILE.length());
        assertEquals(ClientCore.moduleManager.autoBuy, ClientCore.botManager.autoBuyModule);

        AutoBuyModule module = ClientCore.botManager.autoBuyModule;
        // Turns sell off, sets the update delay to 75, gives the helmet a price and thorns, and
        // adds a custom diamond item, then saves it all.
        module.getSellSetting().toggle();
        module.getUpdateDelaySetting().setValueFromString("75", "50");
        ClientCore.autoBuyManager.getClientItem("netherite_helmet").setPrice(new BigDecimal(1234)).setThorns(true);
        ClientCore.autoBuyManager.items.add(new CustomAutoBuyItem().setKey("Алмаз").setItem(Items.DIAMOND)
                .setPrice(new BigDecimal(10)).setSellPrice(new BigDecimal(15)));
        AutoBuy.save();

        // A second start reads the file back, and unlike loadFromString it echoes nothing to chat.
        start();
        module = ClientCore.botManager.autoBuyModule;
        assertFalse(module.getSellSetting().isEnabled());
        assertTrue(module.getBuySetting().isEnabled());
        assertEquals(75, module.getUpdateDelaySetting().getFloatValue());
        ClientAutoBuyItem helmet = ClientCore.autoBuyManager.getClientItem("netherite_helmet");
        assertEquals(1234, helmet.getPrice().intValue());
        assertTrue(helmet.isThorns());
        // The custom item is appended after the built-in ones, so it is read from the end of the
        // list.
        AutoBuyItem<?> diamond = ClientCore.autoBuyManager.items.get(ClientCore.autoBuyManager.items.size() - 1);
        assertEquals("Алмаз", diamond.getName());
        assertEquals(Items.DIAMOND, diamond.getItem());
        assertEquals(15, diamond.getSellPrice().intValue());
        assertTrue(CHAT.isEmpty());
    }

    @Test
    void loadFromStringEchoesKeysSkipsKnownCustomItemsAndGoesOn() throws Exception {
        // The text sets the RCT delay, prices a built-in item and defines two custom items, one
        // with an item id that does not exist.
        start();
        String text = "{\"autobuy\":{\"delays\":{\"Задержка на RCT\":{\"value\":300}},\"items\":{"
                + "\"totem_of_undying\":{\"price\":5,\"sellPrice\":6,\"client\":true},"
                + "\"a\":{\"item\":\"minecraft:diamond\",\"price\":1,\"sellPrice\":2,\"client\":false},"
                + "\"b\":{\"item\":\"no_such_item\",\"price\":3,\"sellPrice\":4,\"client\":false}}}}";
        AutoBuy.loadFromString(text);
        // The size after the first load, which the second load of the same text must not change.
        int size = ClientCore.autoBuyManager.items.size();
        AutoBuy.loadFromString(text);

        assertEquals(size, ClientCore.autoBuyManager.items.size());
        assertEquals(300, ClientCore.botManager.autoBuyModule.getRctDelaySetting().getFloatValue());
        assertEquals(5, ClientCore.autoBuyManager.getClientItem("totem_of_undying").getPrice().intValue());
        // The last item is b, which loads even with an unknown id and then holds AIR.
        AutoBuyItem<?> unknown = ClientCore.autoBuyManager.items.get(size - 1);
        assertEquals("b", unknown.getName());
        assertEquals(Items.AIR, unknown.getItem());
        // Every key is echoed on both loads, including the custom items skipped the second time.
        assertEquals(List.of("totem_of_undying", "a", "b", "totem_of_undying", "a", "b"),
                CHAT.stream().map(ITextComponent::getString).toList());
    }

    @Test
    void loadErrorsGoToChat() throws Exception {
        // A file with neither items nor delays, and text that is not JSON, each put one error line
        // in chat.
        start();
        Files.writeString(FILE.toPath(), "{\"autobuy\":{}}");
        AutoBuy.load();
        AutoBuy.loadFromString("not json");

        assertEquals(2, CHAT.size());
        assertTrue(CHAT.stream().allMatch(line -> line.getString().startsWith("Произошла ошибка при загрузке конфига")));
    }
}
