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
import app.event.events.player.PlayerTickEvent;
import app.event.impl.movement.MotionEvent;
import app.events.RenderWorldEvent;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.client.GameSettings;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.util.MovementInput;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.block.Blocks;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.ae;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Main {
    private static final long TICK_NANOS = 50_000_000L;
    private static double mouseX;
    private static double mouseY;
    private static long ticks;
    private static boolean skipChar;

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
            for (KeyBinding binding : mc.gameSettings.keyBindings)
                if (binding.getKey().getKeyCode() == key)
                    binding.setPressed(action != GLFW.GLFW_RELEASE && mc.currentScreen == null);
            if (action != GLFW.GLFW_PRESS)
                return;
            if (mc.currentScreen != null)
                mc.currentScreen.keyPressed(key, scanCode, mods);
            else
                Client.getInstance().onKeyPressed(key);
            if (key == GLFW.GLFW_KEY_T && mc.currentScreen == null) {
                mc.displayGuiScreen(new ChatScreen(""));
                // the T that opened the chat is not typed into it
                skipChar = true;
            }
        });
        GLFW.glfwSetCharModsCallback(handle, (h, codePoint, mods) -> {
            if (skipChar)
                skipChar = false;
            else if (mc.currentScreen != null)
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
        long second = nextTick;
        int frames = 0;
        while (!GLFW.glfwWindowShouldClose(handle)) {
            while (System.nanoTime() >= nextTick) {
                tick(mc);
                nextTick += TICK_NANOS;
            }
            float partialTicks = 1 - (nextTick - System.nanoTime()) / (float) TICK_NANOS;
            frame(mc, partialTicks);
            if (++frames > 0 && System.nanoTime() - second >= 1_000_000_000L) {
                Minecraft.debugFPS = Minecraft.bSl = frames;
                frames = 0;
                second = System.nanoTime();
            }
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
        PlayerEntity other = new RemoteClientPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Alex"));
        other.setPosition(4.5, 64, 3.5);
        world.addEntity(2, other);
        PlayerEntity another = new RemoteClientPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Notch"));
        another.setPosition(-5.5, 64, 2.5);
        world.addEntity(3, another);
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, world);
        mob.setPosition(2.5, 64, -6.5);
        world.addEntity(4, mob);
        mc.world = world;
        mc.player = player;
    }

    /**
     * One game tick: last-tick and last-reported positions, the movement the keys ask for, the tick,
     * player tick, update and pre-motion hooks, and the server's time update once a second.
     */
    public static void tick(Minecraft mc) {
        ticks++;
        if (mc.world != null)
            mc.world.tickEntities();
        if (mc.player != null) {
            GameSettings keys = mc.gameSettings;
            MovementInput input = mc.player.movementInput;
            input.moveForward = (keys.keyBindForward.isKeyDown() ? 1 : 0) - (keys.keyBindBack.isKeyDown() ? 1 : 0);
            input.moveStrafe = (keys.keyBindLeft.isKeyDown() ? 1 : 0) - (keys.keyBindRight.isKeyDown() ? 1 : 0);
            input.jump = keys.keyBindJump.isKeyDown();
            input.sneaking = keys.keyBindSneak.isKeyDown();
            mc.player.lastReportedPosX = mc.player.getPosX();
            mc.player.lastReportedPosY = mc.player.getPosY();
            mc.player.lastReportedPosZ = mc.player.getPosZ();
        }
        EventDispatcher.onEvent(new TextField());
        EventDispatcher.onEvent(new PlayerTickEvent());
        EventDispatcher.onEvent(new EventUpdate());
        if (mc.player != null)
            EventDispatcher.onEvent(new MotionEvent(mc.player.rotationYaw, mc.player.rotationPitch, mc.player.onGround));
        if (ticks % 20 == 0 && mc.player != null)
            mc.player.connection.handlePacket(new ae(ticks));
    }

    /** One frame: the camera, the world pass (the render event, then the world-render hook), the 2D overlay pass, then the open screen. */
    public static void frame(Minecraft mc, float partialTicks) {
        MainWindow window = mc.getMainWindow();
        mc.timer.partialTicks = partialTicks;
        ActiveRenderInfo camera = mc.gameRenderer.getActiveRenderInfo();
        if (mc.player != null)
            camera.setPosition(new Vector3d(mc.player.getPosX(), mc.player.getPosY() + mc.player.cY(), mc.player.getPosZ()), mc.player.rotationYaw, mc.player.rotationPitch);
        GL11.glViewport(0, 0, window.getFramebufferWidth(), window.getFramebufferHeight());
        GL11.glClearColor(0.47f, 0.65f, 1.0f, 1.0f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        Matrix4f projectionMatrix = mc.gameRenderer.getProjectionMatrix(camera, partialTicks, true);
        projectionMatrix.write(projection);
        GL11.glLoadMatrixf(projection);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glRotatef(camera.getPitch(), 1, 0, 0);
        GL11.glRotatef(camera.getYaw() + 180, 0, 1, 0);
        // as in the game, what the world pass draws is given relative to the camera
        Vector3d view = camera.getProjectedView();
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), partialTicks, window, RenderEvent.Type.RENDER_3D));
        EventDispatcher.onEvent(new RenderWorldEvent(new MatrixStack(), projectionMatrix, camera, mc.死囚雞巴吸吮_2, partialTicks, System.nanoTime(), view.x, view.y, view.z));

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
