package app.clickgui.ui.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import app.GlTestContext;
import app.clickgui.module.hud.ArmorHud;
import app.timing.ActionHandler;

class DraggablePanelTest {
    @Test
    void panelsFollowTheDragInsideTheScreenAndKeepTheirPlace() {
        GlTestContext.open();
        DraggablePanel panel = new DraggablePanel(new ArmorHud(), "test", 10, 10);
        panel.setWidth(100);
        panel.setHeight(40);
        PanelStorage.panels.put("test", panel);

        panel.mouseClicked(30, 20, 0);
        panel.updateDrag(130, 120, ActionHandler.window);
        assertEquals(110, panel.getX());
        assertEquals(110, panel.getY());
        panel.updateDrag(2000, 2000, ActionHandler.window);
        assertEquals(ActionHandler.window.getScaledWidth() - 100, panel.getX());
        assertEquals(ActionHandler.window.getScaledHeight() - 40, panel.getY());
        panel.mouseReleased(0);
        panel.updateDrag(0, 0, ActionHandler.window);
        assertEquals(ActionHandler.window.getScaledWidth() - 100, panel.getX());

        panel.mouseClicked(500, 500, 0);
        panel.updateDrag(0, 0, ActionHandler.window);
        assertEquals(ActionHandler.window.getScaledHeight() - 40, panel.getY(), "a click outside does not grab it");

        PanelStorage.save();
        panel.setX(1);
        PanelStorage.load();
        assertEquals(ActionHandler.window.getScaledWidth() - 100, panel.getX());
        PanelStorage.panels.remove("test");
    }
}
