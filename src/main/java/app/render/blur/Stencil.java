package app.render.blur;

import org.lwjgl.opengl.GL11;

/**
 * Stencil masking. begin() starts the mask: what is drawn then marks the stencil and shows nothing.
 * setMode(1) draws what follows only inside the mask, setMode(0) only outside it; end() stops
 * masking.
 */
public class Stencil {

    public static void begin() {
        GL11.glClearStencil(0);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        GL11.glStencilFunc(GL11.GL_ALWAYS, 1, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_REPLACE);
        GL11.glColorMask(false, false, false, false);
    }

    public static void setMode(int mode) {
        GL11.glColorMask(true, true, true, true);
        GL11.glStencilFunc(mode == 1 ? GL11.GL_EQUAL : GL11.GL_NOTEQUAL, 1, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
    }

    public static void end() {
        GL11.glDisable(GL11.GL_STENCIL_TEST);
        GL11.glColorMask(true, true, true, true);
    }

    /**
     * Draws the runnable only inside the mask left in the stencil buffer, then stops masking.
     */
    public static void render(Runnable run) {
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        setMode(1);
        run.run();
        end();
    }
}
