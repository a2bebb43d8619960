package app.client.ui;

import com.mojang.blaze3d.matrix.MatrixStack;

import org.lwjgl.glfw.GLFW;

import app.blur.RenderUtil;
import app.config.ClientCore;
import app.util.font.Fonts;

/**
 * The click GUI's search field. A click on it opens or closes the search; while it is open, typed
 * characters go into searchQuery and the category panels list only the modules whose names
 * contain it.
 */
public class SearchBox {
    /**
     * Static, so the text is shared by every SearchBox and the panels' filter; nothing here clears
     * it, so closing the search keeps the last query.
     */
    public static String searchQuery = "";
    float x, y, width = 120, height = 16;

    /**
     * x and y are saved on each draw so that mouseClicked tests the box where it was last drawn. A
     * click before the first render tests it at 0,0.
     */
    public void render(MatrixStack stack, int mouseX, int mouseY, float x, float y) {
        this.x = x;
        this.y = y;
        boolean open = ClientCore.menuScreen.searchOpen;
        RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 5, ClientCore.panelColor);
        // While open, the query is shown with a trailing underscore as a cursor. While closed, it
        // shows the query, or placeholder text if the query is empty, at alpha 128.
        String text = open ? searchQuery + "_" : searchQuery.isEmpty() ? "Поиск..." : searchQuery;
        Fonts.fonts[14].drawString(stack, text, x + 6, y + height / 2 - Fonts.fonts[14].getHeight() / 2, open ? ClientCore.textColor : RenderUtil.withAlpha(ClientCore.textColor, 128));
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (RenderUtil.isHovered(mouseX, mouseY, x, y, width, height)) {
            ClientCore.menuScreen.searchOpen = !ClientCore.menuScreen.searchOpen;
        }
    }

    /**
     * Backspace deletes the last character, Enter closes the search; true when the key was used.
     */
    public boolean keyPressed(int keyCode) {
        if (!ClientCore.menuScreen.searchOpen) return false;
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !searchQuery.isEmpty()) {
            searchQuery = searchQuery.substring(0, searchQuery.length() - 1);
        } else if (keyCode == GLFW.GLFW_KEY_ENTER) {
            ClientCore.menuScreen.searchOpen = false;
        }
        // Returns true for any key while the search is open, even one that changes nothing, such
        // as Backspace on an empty query.
        return true;
    }

    public void charTyped(char codePoint) {
        if (ClientCore.menuScreen.searchOpen) {
            searchQuery += codePoint;
        }
    }
}
