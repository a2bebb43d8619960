/*
 * Checks that GlUtil.rotate turns what its callback draws about a given point, and that
 * ProjectUtil.project maps a GUI point to window coordinates from the current OpenGL matrices and
 * viewport.
 */
package app.timing.util.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import app.GlTestContext;
import app.blur.RectRenderer;
import app.timing.util.ProjectUtil;

class GlUtilTest {
    @Test
    void rotatesAroundThePointAndProjectsWhatWasDrawn() {
        GlTestContext.open();
        // a bar right of (100, 100), turned 90 degrees about that point, stands above it
        GlUtil.rotate(100, 100, 90, () -> RectRenderer.drawRect(100, 98, 40, 4, 0xFFFFFFFF));
        // The 40 long bar, turned about (100, 100), reaches up to y 60, so y 70 is lit while its
        // unturned place and the spot below stay dark.
        assertEquals(0xFFFFFF, GlTestContext.pixel(100, 70));
        assertEquals(0, GlTestContext.pixel(130, 100));
        assertEquals(0, GlTestContext.pixel(100, 130));

        FloatBuffer model = BufferUtils.createFloatBuffer(16), projection = BufferUtils.createFloatBuffer(16), window = BufferUtils.createFloatBuffer(3);
        IntBuffer viewport = BufferUtils.createIntBuffer(16);
        GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, model);
        GL11.glGetFloatv(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetIntegerv(GL11.GL_VIEWPORT, viewport);
        assertEquals(true, ProjectUtil.project(100, 70, 0, model, projection, viewport, window));
        assertEquals(100, window.get(0), 1e-3);
        // Window y counts up from the bottom of the 480 high viewport, so GUI y 70 becomes 410; x
        // staying 100 shows no rotation is left on the matrices after rotate returns.
        assertEquals(480 - 70, window.get(1), 1e-3);
    }
}
