/*
 * Checks DraggablePanel dragging, screen clamping and saving through PanelStorage. The first test
 * uses a bare panel, the second moves the Watermark panel through an open chat screen. Positions
 * go to PanelStorage.FILE and come back through load or through a restart of the test client. A
 * broken file leaves the starting positions in place.
 */
package app.clickgui.ui.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.Client;
import app.GlTestContext;
import app.TestClient;
import app.clickgui.module.hud.ArmorHud;
import app.config.ClientCore;
import app.timing.GameAccess;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;

class DraggablePanelTest {
    @Test
    void panelsFollowTheDragInsideTheScreenAndKeepTheirPlace() {
        GlTestContext.open();
        // A 100×40 panel at (10, 10), put in the shared map so that PanelStorage saves and loads
        // it.
        DraggablePanel panel = new DraggablePanel(new ArmorHud(), "test", 10, 10);
        panel.setWidth(100);
        panel.setHeight(40);
        PanelStorage.panels.put("test", panel);

        // Grabbing at (30, 20) keeps an offset of 20, 10, so moving to (130, 120) puts the panel
        // at (110, 110).
        panel.mouseClicked(30, 20, 0);
        panel.updateDrag(130, 120, GameAccess.window);
        assertEquals(110, panel.getX());
        assertEquals(110, panel.getY());
        // Far outside the window, the panel stops with its right and bottom edges on the screen's
        // edges.
        panel.updateDrag(2000, 2000, GameAccess.window);
        assertEquals(GameAccess.window.getScaledWidth() - 100, panel.getX());
        assertEquals(GameAccess.window.getScaledHeight() - 40, panel.getY());
        panel.mouseReleased(0);
        panel.updateDrag(0, 0, GameAccess.window);
        assertEquals(GameAccess.window.getScaledWidth() - 100, panel.getX());

        // The press at (500, 500) is outside the panel, so the drag that follows has no effect.
        panel.mouseClicked(500, 500, 0);
        panel.updateDrag(0, 0, GameAccess.window);
        assertEquals(GameAccess.window.getScaledHeight() - 40, panel.getY(), "a click outside does not grab it");

        // Saving and then loading restores x, overwriting the setX(1) change.
        PanelStorage.save();
        panel.setX(1);
        PanelStorage.load();
        assertEquals(GameAccess.window.getScaledWidth() - 100, panel.getX());
        // Removed so the static map no longer holds the test panel.
        PanelStorage.panels.remove("test");
    }

    @Test
    void hudPanelsFollowADragWhileTheChatIsOpenAndKeepTheirPlaceAfterARestart() {
        PanelStorage.FILE.delete();
        TestClient.start();
        GlTestContext.open(2);
        ClientCore.moduleManager.theme.setEnabled(true);
        ClientCore.moduleManager.theme.modeSetting.setOptionOn(11, true);
        // One overlay frame with option 11 on, so the Watermark panel is drawn and has its
        // position.
        TestClient.overlayFrame();
        DraggablePanel panel = PanelStorage.panels.get("Watermark");
        float x = panel.getX(), y = panel.getY();
        ChatScreen chat = new ChatScreen("");
        Minecraft.getInstance().displayGuiScreen(chat);
        chat.render(new MatrixStack(), (int) x + 105, (int) y + 55, 0);
        assertEquals(x, panel.getX(), "no drag before a click on the panel");
        // A press 5 px into the panel grabs it, and the next render with the mouse 100, 50 further
        // moves the panel by exactly that amount.
        chat.mouseClicked(x + 5, y + 5, 0);
        chat.render(new MatrixStack(), (int) x + 105, (int) y + 55, 0);
        assertEquals(x + 100, panel.getX());
        assertEquals(y + 50, panel.getY());
        // Moves are applied during render. The mouse at 5000 pins the panel to the bottom-right,
        // and after release a render at 0, 0 leaves it there.
        chat.render(new MatrixStack(), 5000, 5000, 0);
        chat.mouseReleased(5000, 5000, 0);
        chat.render(new MatrixStack(), 0, 0, 0);
        float right = GameAccess.window.getScaledWidth() - panel.getWidth(), bottom = GameAccess.window.getScaledHeight() - panel.getHeight();
        assertEquals(right, panel.getX(), "kept on screen and left there");
        assertEquals(bottom, panel.getY());

        // Shutting down and starting again reads the saved position back.
        Client.shutDown();
        TestClient.start();
        assertEquals(right, PanelStorage.panels.get("Watermark").getX());
        assertEquals(bottom, PanelStorage.panels.get("Watermark").getY());
        PanelStorage.FILE.delete();
    }

    @Test
    void aTruncatedPanelFileLeavesThePanelsWhereTheyStart() throws IOException {
        PanelStorage.FILE.delete();
        TestClient.start();
        float x = PanelStorage.panels.get("Watermark").getX();
        // Writes a JSON array cut off in the middle of an object. On restart, the Watermark keeps
        // the x that a fresh start gave it.
        Files.writeString(PanelStorage.FILE.toPath(), "[{\"name\": \"Watermark\", \"x\": 5");
        TestClient.start();
        assertEquals(x, PanelStorage.panels.get("Watermark").getX());
        PanelStorage.FILE.delete();
    }
}
