/* Stand-in for the game (Minecraft 1.16.5): the client singleton, holding plain state: settings, window, player, world, renderers and current screen. */
package net.minecraft.client;

import java.io.File;
import java.net.Proxy;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.resources.IResourceManager;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.Timer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public ClientPlayerEntity player;
    public ClientWorld world;
    public Screen currentScreen;
    /** The entity under the crosshair, or null. */
    public Entity pointedEntity;
    public final GameSettings gameSettings = new GameSettings();
    public final FontRenderer fontRenderer = new FontRenderer();
    public final IngameGui ingameGUI = new IngameGui();
    public final KeyboardListener keyboardListener = new KeyboardListener();
    /** The session's connection; the local player sends through it. */
    private final ClientPlayNetHandler connection = new ClientPlayNetHandler();
    public final PlayerController playerController = new PlayerController(this, connection);
    public final Timer timer = new Timer();
    public ServerData currentServerData;
    public boolean integratedServerIsRunning;
    public final WorldRenderer worldRenderer = new WorldRenderer();
    /**
     * The game takes this directory from its launch arguments; here it comes from the
     * minecraft.gameDir system property, else the relative folder run.
     */
    public final File gameDir = new File(System.getProperty("minecraft.gameDir", "run"));
    private final MainWindow mainWindow = new MainWindow();
    public final GameRenderer gameRenderer = new GameRenderer();
    /** The entity render manager; its camera is the game renderer's. */
    private final EntityRendererManager renderManager = new EntityRendererManager(gameRenderer.getActiveRenderInfo());
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final IResourceManager resourceManager = new IResourceManager() {
    };
    private final Framebuffer framebuffer = new Framebuffer();
    /** Frames drawn in the last second, set by the game loop. */
    public static int debugFPS;
    private final Profiler profiler = new Profiler();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();
    private final ModelManager modelManager = new ModelManager();
    private Proxy proxy = Proxy.NO_PROXY;

    public static Minecraft getInstance() {
        return instance;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public static int getFps() {
        return debugFPS;
    }

    public static Minecraft getMinecraft() {
        return instance;
    }

    public EntityRendererManager getRenderManager() {
        return renderManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public IResourceManager getResourceManager() {
        return resourceManager;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public Framebuffer getFramebuffer() {
        return framebuffer;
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

    public Profiler getProfiler() {
        return profiler;
    }

    public RenderTypeBuffers getRenderTypeBuffers() {
        return renderTypeBuffers;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    /**
     * Unlike the game, the old screen gets no onClose call, a null screen is not replaced by the
     * main menu or death screen, and the mouse is neither grabbed nor released; the screen is only
     * stored and initialised at the scaled window size.
     */
    public void displayGuiScreen(Screen screen) {
        this.currentScreen = screen;
        if (screen != null) {
            screen.init(this, mainWindow.getScaledWidth(), mainWindow.getScaledHeight());
        }
    }
}
