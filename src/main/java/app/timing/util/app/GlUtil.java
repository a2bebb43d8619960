/*
 * Static helpers that wrap GlStateManager calls for depth, alpha blending, texturing and matrix
 * transforms about a point. Each pushRotation or pushScale call pushes the matrix stack and must
 * be matched by its pop method. rotate does that pairing itself around a drawing callback.
 * disableTexture turns blending on by default, and restoreTexture re-enables texturing and turns
 * blending off, so the two bracket untextured drawing.
 */
package app.timing.util.app;

import com.mojang.blaze3d.platform.GlStateManager;
import org.lwjgl.opengl.GL11;

public final class GlUtil {

	public static void enableDepth() {
		GlStateManager.enableDepthTest();
		GlStateManager.depthMask(true);
	}

	public static void disableDepth() {
		GlStateManager.disableDepthTest();
		GlStateManager.depthMask(false);
	}

	public static void enableBlend() {
		GlStateManager.enableBlend();
		// Standard alpha blending: a source alpha of 0.25 draws 25% new colour over 75% of what is
		// already there.
		GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

	}

	public static void disableBlend() {
		GlStateManager.disableBlend();
	}

	public static void disableTexture(boolean blend) {
		if (blend) {
			enableBlend();
		}

		GlStateManager.disableTexture();

	}

	public static void disableTexture() {
		disableTexture(true);
	}

	public static void restoreTexture() {
		GlStateManager.enableTexture();
		disableBlend();
	}

	public static void pushRotation(float x, float y, float rotate) {
		GlStateManager.pushMatrix();
		GlStateManager.translatef(x, y, 0.0F);
		// Translating to the pivot, rotating and translating back makes the turn happen about (x,
		// y) rather than the origin. The negative z axis reverses the turn direction compared with
		// rotating about +z.
		GlStateManager.rotatef(rotate, 0.0F, 0.0F, -1.0F);
		GlStateManager.translatef(-x, -y, 0.0F);

	}

	public static void popRotation() {
		GlStateManager.popMatrix();
	}

	public static void pushScale(float x, float y, float scale) {
		GlStateManager.pushMatrix();
		GlStateManager.translated(x, y, 0.0);
		// Z stays at 1 so depth is untouched. With scale 2 about (10, 10), the point (15, 10) maps
		// to (20, 10).
		GlStateManager.scaled(scale, scale, 1);
		GlStateManager.translated(-x, -y, 0);

	}

	public static void popScale() {
		GlStateManager.popMatrix();
	}

	public static void rotate(float x, float y, float rotate, Runnable runnable) {
		GlStateManager.pushMatrix();
		GlStateManager.translatef(x, y, 0.0F);
		GlStateManager.rotatef(rotate, 0.0F, 0.0F, -1.0F);
		GlStateManager.translatef(-x, -y, 0.0F);

		// The callback draws under the rotation, and the following pop undoes it.
		runnable.run();

		GlStateManager.popMatrix();
	}

	// utility class
	private GlUtil() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
