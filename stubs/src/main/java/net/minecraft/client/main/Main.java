/* Stand-in for the game (Minecraft 1.16.5): the game's part of starting the client. Opens a GLFW window, builds a small world, starts the client, then passes keys and mouse to the client and the open screen, fires the tick and render hooks, and shuts the client down when the window closes. */
package net.minecraft.client.main;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.Client;
import app.RenderEvent;
import app.event.EventDispatcher;
import app.event.app2.events.EventUpdate;
import app.event.app2.events.TextField;
import app.events.RenderWorldEvent;
import net.minecraft.block.Blocks;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.ae;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Main {
    private static final long TICK_NANOS = 50_000_000L;
    private static double mouseX;
    private static double mouseY;
    private static long ticks;

    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        MainWindow window = mc.getMainWindow();
        if (!GLFW.glfwInit())
            throw new IllegalStateException("GLFW cannot start");
        long handle = GLFW.glfwCreateWindow(window.getFramebufferWidth(), window.getFramebufferHeight(), "Minecraft 1.16.5", 0, 0);
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        window.setHandle(handle);
        buildWorld(mc);

        new Client().init();

        GLFW.glfwSetKeyCallback(handle, (h, key, scanCode, action, mods) -> {
            if (action != GLFW.GLFW_PRESS)
                return;
            if (mc.currentScreen != null)
                mc.currentScreen.keyPressed(key, scanCode, mods);
            else
                Client.getInstance().onKeyPressed(key);
        });
        GLFW.glfwSetCharModsCallback(handle, (h, codePoint, mods) -> {
            if (mc.currentScreen != null)
                mc.currentScreen.charTyped((char) codePoint, mods);
        });
        GLFW.glfwSetCursorPosCallback(handle, (h, x, y) -> {
            mouseX = x * window.getScaledWidth() / window.getFramebufferWidth();
            mouseY = y * window.getScaledHeight() / window.getFramebufferHeight();
        });
        GLFW.glfwSetMouseButtonCallback(handle, (h, button, action, mods) -> {
            if (mc.currentScreen == null)
                return;
            if (action == GLFW.GLFW_PRESS)
                mc.currentScreen.mouseClicked(mouseX, mouseY, button);
            else
                mc.currentScreen.mouseReleased(mouseX, mouseY, button);
        });
        GLFW.glfwSetScrollCallback(handle, (h, x, y) -> {
            if (mc.currentScreen != null)
                mc.currentScreen.mouseScrolled(mouseX, mouseY, y);
        });

        long nextTick = System.nanoTime();
        while (!GLFW.glfwWindowShouldClose(handle)) {
            while (System.nanoTime() >= nextTick) {
                tick(mc);
                nextTick += TICK_NANOS;
            }
            float partialTicks = 1 - (nextTick - System.nanoTime()) / (float) TICK_NANOS;
            frame(mc, partialTicks);
            GLFW.glfwSwapBuffers(handle);
            GLFW.glfwPollEvents();
        }
        Client.shutDown();
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }

    /** Ground, the player, two other players and a mob. */
    public static void buildWorld(Minecraft mc) {
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        for (int x = -8; x < 8; x++)
            for (int z = -8; z < 8; z++)
                world.setBlockState(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.getDefaultState());
        ClientPlayerEntity player = new ClientPlayerEntity(EntityType.PLAYER, world);
        player.setPosition(0.5, 64, 0.5);
        world.addEntity(1, player);
        PlayerEntity other = new PlayerEntity(EntityType.PLAYER, world);
        other.setPosition(4.5, 64, 3.5);
        world.addEntity(2, other);
        PlayerEntity another = new PlayerEntity(EntityType.PLAYER, world);
        another.setPosition(-5.5, 64, 2.5);
        world.addEntity(3, another);
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, world);
        mob.setPosition(2.5, 64, -6.5);
        world.addEntity(4, mob);
        mc.world = world;
        mc.player = player;
    }

    /** One game tick: the entities' last-tick positions, the tick and update hooks, and the server's time update once a second. */
    public static void tick(Minecraft mc) {
        ticks++;
        if (mc.world != null)
            mc.world.tickEntities();
        EventDispatcher.onEvent(new TextField());
        EventDispatcher.onEvent(new EventUpdate());
        if (ticks % 20 == 0 && mc.player != null)
            mc.player.connection.handlePacket(new ae(ticks));
    }

    /** One frame: the camera at the player's eyes, the world pass (the render event, then the world-render hook), the 2D overlay pass, then the open screen. */
    public static void frame(Minecraft mc, float partialTicks) {
        MainWindow window = mc.getMainWindow();
        GL11.glViewport(0, 0, window.getFramebufferWidth(), window.getFramebufferHeight());
        GL11.glClearColor(0.47f, 0.65f, 1.0f, 1.0f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        mc.timer.partialTicks = partialTicks;
        if (mc.player != null)
            mc.gameRenderer.getActiveRenderInfo().setPosition(new Vector3d(mc.player.C(), mc.player.D() + mc.player.cY(), mc.player.G()), mc.player.rotationYaw, mc.player.rotationPitch);

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        Matrix4f projectionMatrix = mc.gameRenderer.getProjectionMatrix(mc.gameRenderer.getActiveRenderInfo(), partialTicks, true);
        projectionMatrix.write(projection);
        GL11.glLoadMatrixf(projection);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), partialTicks, window, RenderEvent.Type.RENDER_3D));
        EventDispatcher.onEvent(new RenderWorldEvent(new MatrixStack(), projectionMatrix, mc.gameRenderer.getActiveRenderInfo(), mc.死囚雞巴吸吮_2, partialTicks, System.nanoTime(), mc.gameRenderer.getActiveRenderInfo().getProjectedView().x, mc.gameRenderer.getActiveRenderInfo().getProjectedView().y, mc.gameRenderer.getActiveRenderInfo().getProjectedView().z));

        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, window.getScaledWidth(), window.getScaledHeight(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), partialTicks, window, RenderEvent.Type.RENDER_2D));
        if (mc.currentScreen != null)
            mc.currentScreen.render(new MatrixStack(), (int) mouseX, (int) mouseY, partialTicks);
    }
}
