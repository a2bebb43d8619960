package app;

import java.io.File;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.event.EventDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.PointOfView;

/**
 * Starts the client as the game does: a GL context, the start's world, then Client.init().
 */
public final class TestClient {

    /** A first start: the module config another test saved is removed first. */
    public static Client start() {
        // A missing file is fine, because the result of delete is not checked.
        new File(Minecraft.getInstance().gameDir, "nimbus/autocfg.json").delete();
        return restart();
    }

    /** A start that loads what the last shutdown saved. */
    public static Client restart() {
        // The window and its context come first, as at game start.
        GlTestContext.open();
        // the game starts in first person, with no screen open
        Minecraft.getInstance().gameSettings.setPointOfView(PointOfView.FIRST_PERSON);
        Minecraft.getInstance().currentScreen = null;
        // The world is built before Client.init, in the game's order.
        Main.buildWorld(Minecraft.getInstance());
        Client client = new Client();
        client.init();
        return client;
    }

    /** One frame of the 2D overlay pass, as the game fires it, on a cleared window. */
    public static void overlayFrame() {
        GlTestContext.clear();
        // A partial tick of 1 is used for this frame.
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), 1, Minecraft.getInstance().getMainWindow(), RenderEvent.Type.RENDER_2D));
    }

    /** Whether something was drawn in the HUD panel's rectangle from (dx, dy), width x height. */
    public static boolean drawnInPanel(String panel, int dx, int dy, int width, int height) {
        DraggablePanel p = PanelStorage.panels.get(panel);
        // Positions are cast to int, so fractions are dropped. An unknown panel name throws
        // NullPointerException.
        return GlTestContext.drawnIn((int) p.getX() + dx, (int) p.getY() + dy, width, height);
    }

    private TestClient() {
    }
}
