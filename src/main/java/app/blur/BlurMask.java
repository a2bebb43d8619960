package app.blur;

import app.render.blur.BlurRenderer;
import app.render.blur.Stencil;

/**
 * Blur behind shapes: what is drawn after enable() only marks the area, and draw(radius,
 * passes) fills that area with the blurred screen.
 */
public class BlurMask {

    public static void enable() {
        Stencil.begin();
    }

    public static void draw(float radius, int passes) {
        // From here on, the blur is kept to the area marked since enable().
        Stencil.setMode(1);
        BlurRenderer.INSTANCE.blur(radius, passes);
        BlurRenderer.INSTANCE.blurH.unbind();
        Stencil.end();
    }
}
