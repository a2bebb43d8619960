package app.blur;

import app.render.blur.ArmorHud;
import app.render.blur.Base;

/**
 * Blur behind shapes: what is drawn after enable() only marks the area, and setBorder(radius,
 * passes) fills that area with the blurred screen.
 */
public class GlStateHelper {

    public static void enable() {
        Base.begin();
    }

    public static void setBorder(float radius, int passes) {
        Base.setMode(1);
        ArmorHud.INSTANCE.blur(radius, passes);
        ArmorHud.INSTANCE.blurH.unbind();
        Base.end();
    }
}
