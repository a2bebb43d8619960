/* Stand-in for the game (Minecraft 1.16.5): the client singleton, holding plain state. */
package net.minecraft.client;

import java.io.File;
import java.net.Proxy;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.resources.IResourceManager;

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
    public final GameSettings gameSettings = new GameSettings();
    /** gameSettings under its obfuscated name. */
    public final GameSettings 吉普賽人操了我的雞巴_17 = gameSettings;
    private final IResourceManager resourceManager = new IResourceManager() {
    };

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

    public IResourceManager getResourceManager() {
        return resourceManager;
    }

    /** getResourceManager under its obfuscated name. */
    public IResourceManager 吉普賽人操了我的雞巴_18() {
        return resourceManager;
    }
}
