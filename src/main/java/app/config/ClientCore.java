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
    /**
     * Every field here is static and holds null until assigned, so anything that reads one earlier
     * gets null.
     */
    public static ModuleManager moduleManager;
    public static NotificationRenderer notifications;
    public static TpsTracker tpsTracker;
    public static FriendManager friendManager;
    public static ColorPresets colorPresets;
    public static BotManager botManager;
    public static TelegramBot telegramBot;
    public static AutoBuyManager autoBuyManager;
    public static AutoBuy autoBuy;
    public static ConfigLoader configLoader;
    public static TelegramSender telegramSender;
    public static WindowOpenEvent secondaryInstance;
    public static ChatHandler chatHandler;
    public static MacroManager macroManager;
    public static Addon addon;
    public static ConfigManager configManager;
    public static MenuScreen menuScreen;
    public static DiscordManager discordManager;
    public static Theme theme;
    /**
     * Every module row of the click GUI; the side panel shows a tab for each expanded one.
     */
    public static final List<ModuleComponent> moduleWindows = new ArrayList<>();
    /**
     * The click GUI's panel and text colours, set each frame from the theme blend.
     */
    public static int panelColor, textColor = -1;
}
