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
import app.event.app2.events.TickEvent;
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
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SUpdateTimePacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Main {
    private static final long TICK_NANOS = 50_000_000L;
    /** Blocks a tick at walking speed. */
    private static final double WALK_SPEED = 0.21585;
    private static double mouseX;
    private static double mouseY;
    /** The cursor in window pixels at the last move, none before the first. */
    private static double cursorX = Double.NaN, cursorY;
    private static long ticks;
    private static boolean skipChar;

    public static void main(String[] args) {
        // args is never read; the game's Main parses it as launch options.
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

        GLFW.glfwSetKeyCallback(handle, (h, key, scanCode, action, mods) -> onKey(key, scanCode, action, mods));
        GLFW.glfwSetCharModsCallback(handle, (h, codePoint, mods) -> {
            if (skipChar)
                skipChar = false;
            else if (mc.currentScreen != null)
                mc.currentScreen.charTyped((char) codePoint, mods);
        });
        GLFW.glfwSetCursorPosCallback(handle, (h, x, y) -> onMouseMove(x, y));
        GLFW.glfwSetMouseButtonCallback(handle, (h, button, action, mods) -> onMouseButton(button, action));
        GLFW.glfwSetScrollCallback(handle, (h, x, y) -> {
            if (mc.currentScreen != null)
                mc.currentScreen.mouseScrolled(mouseX, mouseY, y);
        });

        long nextTick = System.nanoTime();
        long second = nextTick;
        int frames = 0;
        while (!GLFW.glfwWindowShouldClose(handle)) {
            // Every tick that is due runs before the next frame, however many there are; the game
            // runs at most ten per frame.
            while (System.nanoTime() >= nextTick) {
                tick(mc);
                nextTick += TICK_NANOS;
            }
            float partialTicks = 1 - (nextTick - System.nanoTime()) / (float) TICK_NANOS;
            frame(mc, partialTicks);
            if (++frames > 0 && System.nanoTime() - second >= 1_000_000_000L) {
                Minecraft.debugFPS = frames;
                frames = 0;
                second = System.nanoTime();
            }
            GLFW.glfwSwapBuffers(handle);
            GLFW.glfwPollEvents();
        }
        Client.shutDown();
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
        // as the game does, the process ends here, whatever threads the client left running
        System.exit(0);
    }

    /**
     * A key: held movement keys, then the open screen or, with none, the client; with no screen
     * open T opens the chat, E the inventory, and F5 turns to the next point of view.
     */
    public static void onKey(int key, int scanCode, int action, int mods) {
        Minecraft mc = Minecraft.getInstance();
        for (KeyBinding binding : mc.gameSettings.keyBindings)
            if (binding.getKey().getKeyCode() == key)
                binding.setPressed(action != GLFW.GLFW_RELEASE && mc.currentScreen == null);
        if (action != GLFW.GLFW_PRESS)
            return;
        if (mc.currentScreen != null)
            mc.currentScreen.keyPressed(key, scanCode, mods);
        else
            Client.getInstance().onKeyPressed(key);
        if (mc.currentScreen != null)
            return;
        if (key == GLFW.GLFW_KEY_T) {
            mc.displayGuiScreen(new ChatScreen(""));
            // the T that opened the chat is not typed into it
            skipChar = true;
        } else if (key == GLFW.GLFW_KEY_E) {
            mc.displayGuiScreen(new InventoryScreen(mc.player));
        } else if (key == GLFW.GLFW_KEY_F5) {
            PointOfView[] views = PointOfView.values();
            mc.gameSettings.setPointOfView(views[(mc.gameSettings.getPointOfView().ordinal() + 1) % views.length]);
        }
    }

    /** The cursor (window pixels): with no screen open it turns the player, as the game does at its mouse sensitivity, the pitch kept within 90 degrees up or down. */
    public static void onMouseMove(double x, double y) {
        Minecraft mc = Minecraft.getInstance();
        MainWindow window = mc.getMainWindow();
        if (mc.currentScreen == null && mc.player != null && !Double.isNaN(cursorX)) {
            double speed = Math.pow(mc.gameSettings.mouseSensitivity * 0.6 + 0.2, 3) * 8 * 0.15;
            mc.player.rotationYaw += (float) ((x - cursorX) * speed);
            mc.player.rotationPitch = MathHelper.clamp(mc.player.rotationPitch + (float) ((y - cursorY) * speed), -90, 90);
        }
        cursorX = x;
        cursorY = y;
        mouseX = x * window.getScaledWidth() / window.getFramebufferWidth();
        mouseY = y * window.getScaledHeight() / window.getFramebufferHeight();
    }

    /** A mouse button: to the open screen or, with none, to the client as bind -100 + button; a left click with no screen attacks the entity under the crosshair. */
    public static void onMouseButton(int button, int action) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.currentScreen == null) {
            if (action != GLFW.GLFW_PRESS)
                return;
            Client.getInstance().onKeyPressed(-100 + button);
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && mc.pointedEntity != null) {
                mc.playerController.attackEntity(mc.player, mc.pointedEntity);
                mc.player.swingArm(Hand.MAIN_HAND);
            }
        } else if (action == GLFW.GLFW_PRESS)
            mc.currentScreen.mouseClicked(mouseX, mouseY, button);
        else
            mc.currentScreen.mouseReleased(mouseX, mouseY, button);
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
        EventDispatcher.onEvent(new TickEvent());
        EventDispatcher.onEvent(new PlayerTickEvent());
        EventDispatcher.onEvent(new EventUpdate());
        if (mc.player != null)
            walk(mc.player);
        if (mc.player != null)
            EventDispatcher.onEvent(new MotionEvent(mc.player.rotationYaw, mc.player.rotationPitch, mc.player.onGround));
        if (ticks % 20 == 0 && mc.player != null)
            mc.player.connection.handlePacket(new SUpdateTimePacket(ticks));
    }

    /** The player walks along the ground by its movement input, facing its yaw, at walking speed; there is no other physics. */
    private static void walk(ClientPlayerEntity player) {
        double forward = player.movementInput.moveForward, strafe = player.movementInput.moveStrafe;
        double length = Math.sqrt(forward * forward + strafe * strafe);
        double yaw = Math.toRadians(player.rotationYaw), scale = length == 0 ? 0 : WALK_SPEED / length;
        player.setMotion((strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * scale, player.getMotion().y, (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * scale);
        player.setPosition(player.getPosX() + player.getMotion().x, player.getPosY(), player.getPosZ() + player.getMotion().z);
    }

    /** One frame: the camera and what is under the crosshair, the world pass (the render event, then the world-render hook), the hand in first person, the 2D overlay pass, then the open screen. */
    public static void frame(Minecraft mc, float partialTicks) {
        MainWindow window = mc.getMainWindow();
        mc.timer.partialTicks = partialTicks;
        ActiveRenderInfo camera = mc.gameRenderer.getActiveRenderInfo();
        PointOfView pointOfView = mc.gameSettings.getPointOfView();
        if (mc.player != null) {
            camera.update(mc.world, mc.player, pointOfView != PointOfView.FIRST_PERSON, pointOfView == PointOfView.THIRD_PERSON_FRONT);
            mc.gameRenderer.getMouseOver();
        }
        // the game's default alpha test: what is nearly transparent is not drawn
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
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
        EventDispatcher.onEvent(new RenderWorldEvent(new MatrixStack(), projectionMatrix, camera, mc.worldRenderer, partialTicks, System.nanoTime(), view.x, view.y, view.z));

        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, window.getScaledWidth(), window.getScaledHeight(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        if (pointOfView == PointOfView.FIRST_PERSON)
            mc.gameRenderer.itemRenderer.renderItemInFirstPerson();
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), partialTicks, window, RenderEvent.Type.RENDER_2D));
        if (mc.currentScreen != null)
            mc.currentScreen.render(new MatrixStack(), (int) mouseX, (int) mouseY, partialTicks);
    }
}
