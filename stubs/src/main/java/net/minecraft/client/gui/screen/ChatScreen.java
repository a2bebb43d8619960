/* Stand-in for the game (Minecraft 1.16.5): the chat input screen. Typed characters make the line, Backspace removes one, Enter sends it through the player and closes the screen. While it is open the client's HUD panels follow a mouse drag (the client's hook in the game's chat screen). */
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import net.minecraft.util.text.StringTextComponent;

public class ChatScreen extends Screen {
    private String line;

    public ChatScreen(String defaultText) {
        super(new StringTextComponent(defaultText));
        this.line = defaultText;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        line += codePoint;
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 259 && !line.isEmpty()) {
            line = line.substring(0, line.length() - 1);
            return true;
        }
        if (keyCode == 257 || keyCode == 335) {
            // The line is sent as typed; the game trims it first, skips it if nothing is left, and
            // caps the input at 256 characters.
            if (!line.isEmpty())
                minecraft.player.sendChatMessage(line);
            minecraft.displayGuiScreen(null);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    /** The mouse in window pixels, as the panels take it. */
    private int window(double guiCoordinate) {
        return (int) (guiCoordinate * minecraft.getMainWindow().getGuiScaleFactor());
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (DraggablePanel panel : PanelStorage.panels.values())
            panel.updateDrag(window(mouseX), window(mouseY), minecraft.getMainWindow());
        super.render(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (DraggablePanel panel : PanelStorage.panels.values())
            panel.mouseClicked(window(mouseX), window(mouseY), button);
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        for (DraggablePanel panel : PanelStorage.panels.values())
            panel.mouseReleased(button);
        return super.mouseReleased(mouseX, mouseY, button);
    }
}
