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
}
