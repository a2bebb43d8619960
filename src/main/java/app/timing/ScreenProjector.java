package app.timing;

import org.joml.Vector2d;

import app.blur.RenderUtil;
import net.minecraft.util.math.vector.Vector2f;

/**
 * Where a world position shows on the screen, in GUI coordinates; a position behind the camera
 * lands far off the screen.
 */
public class ScreenProjector {

    public static Vector2f projectToScreen(double x, double y, double z) {
        Vector2d pos = RenderUtil.project(x, y, z);
        // Callers never get null: a missing projection becomes (-10000, -10000).
        return pos == null ? new Vector2f(-10000, -10000) : new Vector2f((float) pos.x, (float) pos.y);
    }
}
