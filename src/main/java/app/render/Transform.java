package app.render;

import org.lwjgl.opengl.GL11;

/**
 * Transforms of what is drawn next; the caller pushes and pops the matrix.
 */
public class Transform {

    /**
     * Scales by scale around (x, y).
     */
    public static void scale(float x, float y, float scale) {
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, 1);
        GL11.glTranslatef(-x, -y, 0);
    }

    /**
     * Clips what is drawn next to the GUI rectangle (x, y, width, height) while GL_SCISSOR_TEST is on;
     * scale is the window's GUI scale and screenHeight its GUI-scaled height.
     */
    public static void scissor(double x, double y, double width, double height, double scale, double screenHeight) {
        GL11.glScissor((int) (x * scale), (int) ((screenHeight - y - height) * scale), (int) Math.max(0, width * scale), (int) Math.max(0, height * scale));
    }
}
