package app.blur;

import app.timing.GameAccess;

/**
 * Turns a mouse position in window pixels into GUI coordinates (divided by the GUI scale).
 */
public class MouseUtil {

    public static Vector2 fix(int mouseX, int mouseY) {
        double scale = GameAccess.window.getGuiScaleFactor();
        // Truncates toward zero. For example, pixel 5 at scale 2 gives 2.
        return new Vector2((int) (mouseX / scale), (int) (mouseY / scale));
    }
}
