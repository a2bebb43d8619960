package app.timing.util;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Projects a point to window coordinates as gluProject does: through the model-view and projection
 * matrices (column-major) into the viewport. False when the point has no projection (w = 0).
 */
public class Glu {
    public static boolean gluProject(float objx, float objy, float objz, FloatBuffer modelMatrix, FloatBuffer projMatrix, IntBuffer viewport, FloatBuffer winPos) {
        float[] in = {objx, objy, objz, 1};
        float[] eye = multiply(modelMatrix, in);
        float[] clip = multiply(projMatrix, eye);
        // A negative w, a point behind the eye, still projects and returns true.
        if (clip[3] == 0)
            return false;
        // Perspective divide, then -1..1 mapped to 0..1: x 0 becomes 0.5.
        for (int i = 0; i < 3; i++)
            clip[i] = clip[i] / clip[3] * 0.5f + 0.5f;
        // Viewport is x, y, width, height: 0.5 across a width of 800 at x 0 gives 400. Absolute
        // puts leave winPos's position unmoved.
        winPos.put(winPos.position(), clip[0] * viewport.get(viewport.position() + 2) + viewport.get(viewport.position()));
        winPos.put(winPos.position() + 1, clip[1] * viewport.get(viewport.position() + 3) + viewport.get(viewport.position() + 1));
        winPos.put(winPos.position() + 2, clip[2]);
        return true;
    }

    private static float[] multiply(FloatBuffer m, float[] v) {
        float[] out = new float[4];
        int base = m.position();
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                out[row] += m.get(base + col * 4 + row) * v[col];
        return out;
    }
}
