package app.config;

import app.autobuy.AutoBuy;
import app.MacroManager;
import app.WindowOpenEvent;
import app.core.ChatHandler;
import app.notify.gfx.NotificationRenderer;
import app.clickgui.module.ModuleManager;
import app.client.menu.MenuScreen;
import app.client.ui.panel.ModuleComponent;
import app.client.telegram.bot.sender.TelegramSender;
import app.client.ui.Theme;
import addon.Addon;
import discord.DiscordManager;
import app.util.loader.ConfigLoader;
import app.color.presets.ColorPresets;
import app.client.autobuy.AutoBuyManager;
import app.client.telegram.TelegramBot;
import app.client.telegram.bot.BotManager;
import app.friends.store.FriendManager;
import app.timing.TpsTracker;
import java.util.ArrayList;
import java.util.List;

/**
 * The client's services, assigned once by Client.init().
 */
public class ClientCore {
    public static ModuleManager instance;
    public static NotificationRenderer notifications;
    public static TpsTracker registry;
    public static FriendManager commandHandler;
    public static ColorPresets staffHandler;
    public static BotManager moduleManager;
    public static TelegramBot telegramBot;
    public static AutoBuyManager autoBuyManager;
    public static AutoBuy worldHandler;
    public static ConfigLoader configLoader;
    public static TelegramSender telegramSender;
    public static WindowOpenEvent secondaryInstance;
    public static ChatHandler chatHandler;
    public static MacroManager chatListener;
    public static Addon addon;
    public static ConfigManager eventHandler;
    public static MenuScreen keyBinds;
    public static DiscordManager discordManager;
    public static Theme theme;
    /**
     * Every module row of the click GUI; the side panel shows a tab for each expanded one.
     */
    public static final List<ModuleComponent> objects = new ArrayList<>();
    /**
     * The click GUI's panel and text colours, set each frame from the theme blend.
     */
    public static int panelColor, textColor = -1;
}
