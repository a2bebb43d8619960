package app.config;

import app.autobuy.AutoBuy;
import app.clickgui.module.AutoParkourModule;
import app.color.presets.ColorPresets;
import app.client.autobuy.AutoBuyManager;
import app.client.telegram.TelegramBot;
import app.client.telegram.bot.BotManager;
import app.friends.store.FriendManager;
import app.timing.TpsTracker;

/**
 * The client's services, assigned once by Client.init().
 */
public class ClientCore {
    public static AutoParkourModule instance;
    public static TpsTracker registry;
    public static FriendManager commandHandler;
    public static ColorPresets staffHandler;
    public static BotManager moduleManager;
    public static TelegramBot telegramBot;
    public static AutoBuyManager autoBuyManager;
    public static AutoBuy worldHandler;
}
