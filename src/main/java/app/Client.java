/*
 * Bootstraps the client and routes its key presses. init() builds each shared service into the
 * static fields of ClientCore in a fixed order, and several steps catch their own exceptions so a
 * failure is printed and startup continues. onKeyPressed sends every key to the event dispatcher,
 * then, unless module input is blocked, to the menu shortcut, macros and module binds. shutDown
 * persists panels, hooks, auto-buy data and config, and needs init() to have run first.
 */
package app;

import addon.Addon;
import app.client.menu.MenuScreen;
import app.color.presets.ColorPresets;
import app.client.telegram.TelegramBot;
import app.client.telegram.bot.BotManager;
import app.client.telegram.bot.sender.TelegramSender;
import app.autobuy.AutoBuy;
import app.client.ui.Theme;
import app.config.ConfigManager;
import app.core.ChatHandler;
import app.config.ClientCore;
import app.event.EventDispatcher;
import app.event.app.events.EventKeyPress;
import app.friends.store.FriendManager;
import app.clickgui.module.ModuleManager;
import app.clickgui.module.Module2;
import app.notify.gfx.NotificationRenderer;
import app.startup.StartupTasks;
import app.startup.hooks.ClientHooks;
import app.timing.GameAccess;
import app.timing.TpsTracker;
import app.util.blur.Blur;
import app.util.loader.ConfigLoader;
import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.render.shader.FragmentShader;
import discord.DiscordManager;
import java.io.File;
import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import org.lwjgl.glfw.GLFW;

public class Client {

    /**
     * Assigned at the start of init(), so getInstance() returns null before init() runs.
     */
    static Client instance;
    public static final String vendorName = "Nimbus Labs";
    /**
     * Set when the class is loaded, not when init() is called.
     */
    public static long startTime = System.currentTimeMillis();
    public static boolean initialized;
    public static String getVersion() {
        return "0.6";
    }

    public boolean lightTheme = true;

    public final File dir = new File(Minecraft.getInstance().gameDir, "nimbus");

    public void init() {
        instance = this;
        // Blur and shader setup run before any component is constructed.
        Blur.init();
        FragmentShader.init();

        ClientCore.moduleManager = new ModuleManager();
        ClientCore.notifications = new NotificationRenderer();
        ClientCore.configLoader = new ConfigLoader();
        ClientCore.tpsTracker = new TpsTracker();
        ClientCore.botManager = new BotManager();
        ClientCore.telegramBot = new TelegramBot();
        // Shares the reference held by the telegram bot's entries field, so both ClientCore fields
        // point at the same object.
        ClientCore.autoBuyManager = ClientCore.telegramBot.entries;
        ClientCore.colorPresets = new ColorPresets();
        ClientCore.colorPresets.init();
        // The folder is created after ColorPresets.init() but before the components initialised
        // below.
        if (!dir.exists()) dir.mkdirs();


        ClientCore.autoBuy = new AutoBuy();
        // A failure here is printed and swallowed; ClientCore.autoBuy stays assigned even if its
        // init() did not finish.
        try {
            ClientCore.autoBuy.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClientCore.telegramSender = new TelegramSender();


        ClientCore.friendManager = new FriendManager();
        // Only IOException is caught, so an unchecked exception from FriendManager.init()
        // propagates and the rest of init() is skipped.
        try {
            ClientCore.friendManager.init();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ClientCore.secondaryInstance = new WindowOpenEvent();
        // Not wrapped in a try, so any exception from this call, or from DiscordManager.init()
        // below, ends init() at that point.
        ClientCore.secondaryInstance.init();

        ClientCore.chatHandler = new ChatHandler();
        try {
            ClientCore.chatHandler.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the constructor throws, this field stays null, which is why onKeyPressed checks it
        // before use.
        ClientCore.macroManager = new MacroManager();
        try {
            ClientCore.macroManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClientCore.addon = new Addon();

        ClientCore.configManager = new ConfigManager();
        try {
            ClientCore.configManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }


        ClientCore.menuScreen = new MenuScreen(new StringTextComponent("A"));

        ClientCore.discordManager = new DiscordManager();
        ClientCore.discordManager.init();

        ClientCore.theme = new Theme();

        // Loaded only after every component exists; shutDown() writes it back with
        // PanelStorage.save().
        PanelStorage.load();
        ClientHooks.init();
        StartupTasks.load();

    }

    /**
     * Needs init() to have reached the ConfigManager assignment; before that
     * ClientCore.configManager is null.
     */
    public static void shutDown() {
        PanelStorage.save();
        ClientHooks.stop();
        AutoBuy.save();
        // Writes the config under the ConfigManager.AUTO slot.
        ClientCore.configManager.save(ConfigManager.AUTO);
    }


    public static String getScoreboardStatus() {
        // Each lookup is guarded: with no world or no "TAB-Scoreboard" objective the result is
        // "none", otherwise "ff".
        Scoreboard scoreboard = null;
        if (GameAccess.mc.world != null)
            scoreboard = GameAccess.mc.world.getScoreboard();
        ScoreObjective scoreObjective = null;
        if (scoreboard != null)
            scoreObjective = scoreboard.getObjective("TAB-Scoreboard");
        return scoreObjective == null ? "none" : "ff";
    }

    public void onKeyPressed(int key) {
        // Dispatched before the blocked check, so event listeners see every key, even while module
        // input is blocked.
        EventDispatcher.onEvent(new EventKeyPress(key));
        if (ClientCore.moduleManager.input.blocked) return;
        // Opening the menu does not return, so right shift still reaches macros and any module
        // bound to it.
        if (key == GLFW.GLFW_KEY_RIGHT_SHIFT) {
            MenuScreen.active = true;
            Minecraft.getInstance().displayGuiScreen(ClientCore.menuScreen);
        }

        if (ClientCore.macroManager != null) {
            ClientCore.macroManager.onKey(key);
        }
        // Every module whose bind equals the key is toggled, so modules sharing a key all flip
        // together.
        for (Module2 m : ClientCore.moduleManager.getModules()) {
            if (m.bind == key) m.toggle();
        }
    }

    public static DraggablePanel registerPanel(Module2 module, String name, float x, float y) {
        // put replaces any panel already stored under this name, so the get below returns the
        // newly created panel.
        PanelStorage.panels.put(name, new DraggablePanel(module, name, x, y));
        return PanelStorage.panels.get(name);
    }

    public boolean isLightTheme() {
        return lightTheme;
    }


    public File getDir() {
        return dir;
    }

    public static Client getInstance() {
        return instance;
    }

}
