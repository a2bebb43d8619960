package app.timing;

import java.nio.FloatBuffer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;
import org.lwjgl.BufferUtils;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Where a world position shows on the screen, in GUI coordinates, seen through the camera and the
 * world pass's projection. A position behind the camera lands far off the screen.
 */
public class ScreenProjector implements ActionHandler {

    public static Vector2f projectToScreen(double x, double y, double z) {
        Vector3d camera = mc.getRenderManager().info.getProjectedView();
        Quaternion orientation = mc.getRenderManager().getCameraOrientation();
        Vector4f pos = new Vector4f((float) (x - camera.x), (float) (y - camera.y), (float) (z - camera.z), 1);
        new Quaternionf(orientation.getX(), orientation.getY(), orientation.getZ(), orientation.getW()).conjugate().transform(pos);
        FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        mc.gameRenderer.getProjectionMatrix(mc.gameRenderer.getActiveRenderInfo(), mc.getRenderPartialTicks(), true).write(projection);
        new Matrix4f(projection).transform(pos);
        if (pos.w <= 0)
            return new Vector2f(-10000, -10000);
        return new Vector2f((pos.x / pos.w + 1) / 2 * window.getScaledWidth(), (1 - pos.y / pos.w) / 2 * window.getScaledHeight());
    }
}
