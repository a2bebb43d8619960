/* Stand-in for the game (Minecraft 1.16.5): the client singleton, holding plain state. */
package net.minecraft.client;

import java.io.File;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.Timer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public ClientPlayerEntity player;
    public ClientWorld world;
    public final IngameGui ingameGUI = new IngameGui();
    public final File gameDir = new File(System.getProperty("minecraft.gameDir", "run"));
    /** gameDir under its obfuscated name. */
    public final File 他媽的_2 = gameDir;
    private final MainWindow mainWindow = new MainWindow();
    private Proxy proxy = Proxy.NO_PROXY;
    public Screen currentScreen;
    public final GameSettings gameSettings = new GameSettings();
    /** gameSettings */
    public final GameSettings 吉普賽人操了我的雞巴_17 = gameSettings;
    /** gameSettings, under its newer name. */
    public final GameSettings options = gameSettings;
    /** The connection of the session's player ("Player"); the player made for a world sends through it. */
    private final ClientPlayNetHandler connection = new ClientPlayNetHandler(new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player"));
    public final PlayerController playerController = new PlayerController(this, connection);
    /** playerController */
    public final PlayerController 吉普賽人操了我的雞巴_45 = playerController;
    /** playerController, under its newer name. */
    public final PlayerController interactionManager = playerController;
    public final GameRenderer gameRenderer = new GameRenderer();
    /** gameRenderer */
    public final GameRenderer 吉普賽人操了我的雞巴_13 = gameRenderer;
    public final Timer timer = new Timer();
    /** timer */
    public final Timer 吉普賽人操了我的雞巴_5 = timer;
    /** ingameGUI, under its newer name. */
    public final IngameGui inGameHud = ingameGUI;
    public ServerData currentServerData;
    public boolean integratedServerIsRunning;

    public static Minecraft getInstance() {
        return instance;
    }

    public static Minecraft 吉普賽人操了我的雞巴_10() {
        return instance;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public ClientPlayNetHandler getConnection() {
        return connection;
    }

    public float getRenderPartialTicks() {
        return timer.partialTicks;
    }

    public ServerData getCurrentServerData() {
        return currentServerData;
    }

    public boolean isSingleplayer() {
        return integratedServerIsRunning;
    }
}
