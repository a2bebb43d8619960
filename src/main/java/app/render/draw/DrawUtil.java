/*
 * Static helpers draw rectangles, outlines, borders, textures, tinted images, per-character
 * gradient text, camera-facing world labels and GUI items, and do ARGB color math and
 * frame-rate-scaled interpolation. The flat-rectangle paths write quads into the shared
 * Tessellator buffer and upload them with WorldVertexBufferUploader. drawRect runs inside
 * runWithBlend, which sets blend, texture and alpha-test state and afterwards restores only part
 * of it. Every method changes global GL state, and several share the one Tessellator buffer, so a
 * begin on that buffer must be finished before another helper begins it. The world-text helpers
 * build their matrices with createWorldMatrix from the active camera.
 */
package app.render.draw;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;

import app.timing.GameAccess;
import app.notify.util.res.TextRenderer;
import app.blur.RectRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldVertexBufferUploader;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

@SuppressWarnings("deprecation")
public final class DrawUtil implements GameAccess {

	/**
	 * Halves the legacy GL scale and doubles every coordinate, so each 1-unit strip from drawRect
	 * appears half a unit thick. For example, left=10 gives a left strip from 19 to 20 in scaled
	 * space, which is 9.5 to 10 on screen. The two glScalef calls must stay paired, and an
	 * exception from drawRect between them leaves the half scale applied.
	 */
	public static void drawScaledOutline(MatrixStack matrixStack, double left, double top, double right, double bottom,
			int color) {
		// drawRect sets the GL color through setColor and leaves it there, so the color is reset
		// to white both before and after the four strips.
		DrawUtil.resetColor();
		GL11.glEnable(GL11.GL_LINE_SMOOTH);
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		drawRect(matrixStack, ((left * 2D) - 1), (top * 2D), (left * 2D), ((bottom * 2D) - 1), color);
		drawRect(matrixStack, (left * 2D), ((top * 2D) - 1), (right * 2D), (top * 2D), color);
		drawRect(matrixStack, (right * 2D), (top * 2D), ((right * 2D) + 1), ((bottom * 2D) - 1), color);
		drawRect(matrixStack, ((left * 2D) - 1), ((bottom * 2D) - 1), ((right * 2D) + 1), (bottom * 2D), color);
		GL11.glScalef(2F, 2F, 2F);

		DrawUtil.resetColor();
	}

	/**
	 * Uses raw coordinates with no matrix stack and a per-vertex color. With needToStart false, it
	 * only appends four vertices, so the caller must already have begun the shared buffer with
	 * GL_QUADS and POSITION_COLOR, and must finish and draw it. This lets many rectangles share
	 * one draw call.
	 */
	public static void drawColoredRect(double left, double top, double right, double bottom, int color, boolean needToStart) {
		// The swaps make left the larger x and top the larger y, so both input orders give the
		// same quad. For example, left=2, right=5 becomes left=5, right=2.
		if (left < right) {
			double i = left;
			left = right;
			right = i;
		}

		if (top < bottom) {
			double j = top;
			top = bottom;
			bottom = j;
		}

		// Unpacks the ARGB int into 0..1 floats. For example, 0x80FF0000 gives alpha 128/255,
		// about 0.50, with red 1 and green and blue 0.
		float alpha = (color >> 24 & 0xFF) / 255.0F;
		float red = (color >> 16 & 0xFF) / 255.0F;
		float green = (color >> 8 & 0xFF) / 255.0F;
		float blue = (color & 0xFF) / 255.0F;

		final BufferBuilder bufferBuilder = Tessellator.getInstance().getBuffer();
		if (needToStart)
			bufferBuilder.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);

		bufferBuilder.pos(left, bottom, 0.0D).color(red, green, blue, alpha).endVertex();
		bufferBuilder.pos(right, bottom, 0.0D).color(red, green, blue, alpha).endVertex();
		bufferBuilder.pos(right, top, 0.0D).color(red, green, blue, alpha).endVertex();
		bufferBuilder.pos(left, top, 0.0D).color(red, green, blue, alpha).endVertex();

		if (needToStart) {
			bufferBuilder.finishDrawing();
			WorldVertexBufferUploader.draw(bufferBuilder);
		}
	}

	/**
	 * Draws a border with the given coordinates.
	 */
	public static void drawBorder(final MatrixStack matrix, final int x, final int y, final int width, final int height, final int color) {
		// Each side is 2 units thick. Top and right reach width+2 and height+2 so they cover the
		// corners, while bottom stops at x+width because the right side already fills that corner.
		// For example, x=10, width=20 gives a top strip from 10 to 32 and a right strip from 30 to
		// 32.
		Screen.fill(matrix, x, y, x + width + 2, y + 2, color); // top
		Screen.fill(matrix, x + width, y, x + width + 2, y + height + 2, color); // right
		Screen.fill(matrix, x, y, x + 2, y + height + 2, color); // left
		Screen.fill(matrix, x, y + height, x + width, y + height + 2, color); // bottom
	}

	/**
	 * Sets opaque white through each of the three color APIs used in this class, so later drawing
	 * does not pick up a tint left by setColor.
	 */
	public static void resetColor() {
		GlStateManager.color4f(1, 1, 1, 1);
		RenderSystem.color4f(1, 1, 1, 1);
		GL11.glColor4f(1, 1, 1, 1);
	}

	/**
	 * Draws one character at a time with its own phase in a repeating color cycle. The phase
	 * offset is i*(animationDuration/length), using long integer division, and t runs from 0 up to
	 * 1. A triangle ramp then turns t into a blend factor that goes 0 to 1 to 0. For example, with
	 * duration 1000, length 5, i=2 and time%1000=700: (700+400)%1000=100, so t=0.1 and the factor
	 * is 0.2. animationDuration must not be zero, because the modulo would throw. An empty string
	 * draws nothing.
	 */
	public static void drawGradientText(final MatrixStack matrixStack, final TextRenderer font, final String text, float x, final float y,
			final int colorStart, final int colorEnd, final long animationDuration) {
		final long currentTime = System.currentTimeMillis();

		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);

			// A space advances x by a fixed 4 and draws nothing, but i still increases, so each
			// later character keeps the phase that matches its position in the string.
			if (c == ' ') {
				x += 4;
				continue;
			}

			// Each character is measured and drawn alone, so widths are summed per character
			// rather than measured across the whole string.
			final float charWidth = font.getStringWidth(String.valueOf(c));

			// Calculate the interpolation factor based on the current time and animation
			// duration
			final float t = (float) ((currentTime + (i * (animationDuration / text.length()))) % animationDuration)
					/ animationDuration;
			// Ramp the factor up and back down so the colors fade back and forth
			final float interpolationFactor = t < 0.5f ? t * 2 : 1 - (t - 0.5f) * 2;
			// Ensure the interpolation factor is between 0 and 1
			final float clampedInterpolationFactor = MathHelper.clamp(interpolationFactor, 0, 1);

			// Interpolate between the two colors based on the interpolation factor
			final int charColor = DrawUtil.blendColors(colorStart, colorEnd, clampedInterpolationFactor);

			font.drawString(matrixStack, String.valueOf(c), x, y, charColor);

			x += charWidth;
		}
	}

	/**
	 * Draws a rectangle from the given coordinates to the given coordinates with the specified color (ARGB format). Args: x1, y1, x2, y2, color
	 * 
	 * @param left   The left side's position
 	 * @param top    The top side's position
 	 * @param right  The right side's position
 	 * @param bottom The bottom side's position
	 * @param color  The color in ARGB format
	 */
	public static void drawRect(final MatrixStack matrixStack, double left, double top, double right, double bottom, final int color) {
		// Swaps the coordinates the same way drawColoredRect does, so the input corner order does
		// not matter.
		if (left < right) {
			double i = left;
			left = right;
			right = i;
		}

		if (top < bottom) {
			double j = top;
			top = bottom;
			bottom = j;
		}

		// The parameters were reassigned above, so effectively final copies are needed for the
		// lambda to capture them.
		final double finalBottom = bottom, finalRight = right, finalTop = top, finalLeft = left;

		// runWithBlend turns texturing off. The POSITION-only vertices below therefore take their
		// color from the glColor that setColor applies.
		DrawUtil.runWithBlend(() -> {
			DrawUtil.setColor(color);

			final BufferBuilder bufferBuilder = Tessellator.getInstance().getBuffer();
			bufferBuilder.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION);
			DrawUtil.vertex2D(bufferBuilder, matrixStack, finalLeft, finalBottom).endVertex();
			DrawUtil.vertex2D(bufferBuilder, matrixStack, finalRight, finalBottom).endVertex();
			DrawUtil.vertex2D(bufferBuilder, matrixStack, finalRight, finalTop).endVertex();
			DrawUtil.vertex2D(bufferBuilder, matrixStack, finalLeft, finalTop).endVertex();
			bufferBuilder.finishDrawing();

			WorldVertexBufferUploader.draw(bufferBuilder);
		});
	}

	/**
	 * Pushes a 2D vertex position using the current model view stack
	 * 
	 * @param builder The buffer of the rendering vertices
	 * @param x       The X position of the vertex
	 * @param y       The Y position of the vertex
	 * @return The builder
	 */
	public static IVertexBuilder vertex2D(final BufferBuilder builder, final MatrixStack matrixStack, final double x,
			final double y) {
		// Transforms the point by the top matrix of the stack with z fixed at 0. The doubles are
		// narrowed to float.
		return builder.pos(matrixStack.getLast().getMatrix(), (float) x, (float) y, 0);
	}

	/**
	 * Pushes a 3D vertex position using the current model view stack
	 * 
	 * @param builder The buffer of the rendering vertices
	 * @param x       The X position of the vertex
	 * @param y       The Y position of the vertex
	 * @param z       The Z position of the vertex
	 * @return The builder
	 */
	public static IVertexBuilder vertex3D(final BufferBuilder builder, final MatrixStack matrixStack,
			final double x, final double y, final double z) {
		return builder.pos(matrixStack.getLast().getMatrix(), (float) x, (float) y, (float) z);
	}

	/**
	 * Executes the given runnable with blend enabled.
	 * 
	 * @param runnable The runnable to run
	 */
	public static void runWithBlend(final Runnable runnable) {
		// Remember whether blend was already enabled
		final boolean isEnabled = GL11.glIsEnabled(GL11.GL_BLEND);

		// Enable blend
		GL11.glEnable(GL11.GL_BLEND);
		// Texturing is off so untextured vertices take the flat GL color.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// Standard alpha blending: the result is src*alpha + dst*(1-alpha).
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		GL11.glDisable(GL11.GL_ALPHA_TEST);

		// If the runnable throws, none of the state changes made here are undone.
		runnable.run();

		// Disable blend after running runnable if blend was disabled orginally
		if (!isEnabled)
			GL11.glDisable(GL11.GL_BLEND);

		// Enable texture 2D
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		// Only blend is put back to its earlier state. Texture 2D and alpha test are always left
		// enabled, whatever they were before the call.
		GL11.glEnable(GL11.GL_ALPHA_TEST);
	}

	/**
	 * Interpolates each channel linearly and truncates toward zero. For example, red 0 to 255 at
	 * ratio 0.5 gives 127. A ratio outside 0..1 can push a channel outside 0..255, which the Color
	 * constructor rejects with IllegalArgumentException.
	 */
	public static Color interpolateColor(final Color color1, final Color color2, final float ratio) {
		final int red = (int) (color1.getRed() + (ratio * (color2.getRed() - color1.getRed())));
		final int green = (int) (color1.getGreen() + (ratio * (color2.getGreen() - color1.getGreen())));
		final int blue = (int) (color1.getBlue() + (ratio * (color2.getBlue() - color1.getBlue())));
		final int alpha = (int) (color1.getAlpha() + (ratio * (color2.getAlpha() - color1.getAlpha())));

		return new Color(red, green, blue, alpha);
	}

	/**
	 * Factor 0 returns colorStart and factor 1 returns colorEnd. For example, 0xFF000000 to
	 * 0xFFFFFFFF at 0.5 gives channels of 127. argb does not mask its inputs, so callers keep the
	 * factor within 0..1, as drawGradientText does by clamping first.
	 */
	public static int blendColors(final int colorStart, final int colorEnd, final float interpolationFactor) {
		final int alpha = (int) (((1 - interpolationFactor) * ColorUtil.alpha(colorStart))
				+ (interpolationFactor * ColorUtil.alpha(colorEnd)));
		final int red =
				(int) (((1 - interpolationFactor) * ColorUtil.red(colorStart)) + (interpolationFactor * ColorUtil.red(colorEnd)));
		final int green = (int) (((1 - interpolationFactor) * ColorUtil.green(colorStart))
				+ (interpolationFactor * ColorUtil.green(colorEnd)));
		final int blue = (int) (((1 - interpolationFactor) * ColorUtil.blue(colorStart))
				+ (interpolationFactor * ColorUtil.blue(colorEnd)));
		return ColorUtil.argb(alpha, red, green, blue);
	}

	/**
	 * Sets the current gl color to the given color.
	 * 
	 * @param color The color (in ARGB) to render with.
	 */
	public static void setColor(final int color) {
		// Set GL colors
		GL11.glColor4ub((byte) ((color >> 16) & 0xFF), (byte) ((color >> 8) & 0xFF), (byte) (color & 0xFF),
				(byte) ((color >> 24) & 0xFF));
	}

	/**
	 * Unpacks and packs ARGB ints. alpha uses an unsigned shift so a set sign bit still yields
	 * 0..255, and the other channels are masked to 8 bits.
	 */
	private static class ColorUtil {
		public static int alpha(final int packedColor) {
			return packedColor >>> 24;
		}

		public static int red(final int packedColor) {
			return (packedColor >> 16) & 0xFF;
		}

		public static int green(final int packedColor) {
			return (packedColor >> 8) & 0xFF;
		}

		public static int blue(final int packedColor) {
			return packedColor & 0xFF;
		}

		public static int argb(final int alpha, final int red, final int green, final int blue) {
			return (alpha << 24) | (red << 16) | (green << 8) | blue;
		}

		/**
		 * Multiplies each channel and scales by 255. For example, 255×128/255 gives 128, and
		 * 128×128/255 gives 64.
		 */
		public static int multiplyColors(final int packedColorOne, final int packedColorTwo) {
			return argb((alpha(packedColorOne) * alpha(packedColorTwo)) / 0xff, (red(packedColorOne) * red(packedColorTwo)) / 0xff,
					(green(packedColorOne) * green(packedColorTwo)) / 0xff, (blue(packedColorOne) * blue(packedColorTwo)) / 0xff);
		}
	}

	/**
	 * Binds res and blits the whole texture, from (0,0) at size tWidth×tHeight on a texture of
	 * that size, stretched into width×height at (x, y).
	 */
	public static void drawTexture(final MatrixStack matrixStack, final ResourceLocation res, final int x, final int y, final int width, final int height, final int tWidth, final int tHeight) {
        GlStateManager.pushMatrix();
		mc.getTextureManager().bindTexture(res);
		AbstractGui.blit(matrixStack, x, y, width, height, 0, 0, tWidth, tHeight, tWidth, tHeight);
		GlStateManager.popMatrix();
	}

	/**
	 * Uses raw coordinates with no matrix stack. The tint comes only from the vertex colors, since
	 * the global color is set to white. The color channels are blended by source alpha, while the
	 * alpha written out is the source alpha alone (ONE, ZERO). Blend and depth test are both left
	 * disabled afterwards, whatever they were before the call.
	 */
	public static void drawTintedImage(ResourceLocation image, double x, double y, double width, double height, int color) {
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA.param, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.param, GlStateManager.SourceFactor.ONE.param, GlStateManager.DestFactor.ZERO.param);
		RenderSystem.enableDepthTest();
		mc.getTextureManager().bindTexture(image);
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		Tessellator tessellator = Tessellator.getInstance();
		BufferBuilder bufferBuilder = tessellator.getBuffer();
		bufferBuilder.begin(GL11.GL_POLYGON, DefaultVertexFormats.POSITION_COLOR_TEX_LIGHTMAP);
		bufferBuilder.pos(x, y + height, 0).color(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).tex(0f, 0.99f).lightmap(0, 240).endVertex();
		bufferBuilder.pos(x + width, y + height, 0).color(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).tex(1f, 0.99f).lightmap(0, 240).endVertex();
		bufferBuilder.pos(x + width, y, 0).color(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).tex(1f, 0).lightmap(0, 240).endVertex();
		bufferBuilder.pos(x, y, 0).color(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).tex(0f, 0).lightmap(0, 240).endVertex();
		tessellator.draw();
		RenderSystem.disableDepthTest();
		RenderSystem.disableBlend();
	}

	/**
	 * Gives the same result as lerp: it blends by clamp(multiple/fps). For example, at 60 fps with
	 * multiple 6 the factor is 0.1, so going from 0 to 10 yields 1.
	 */
	public static float lerpScaled(float start, float end, float multiple) {
		return ((1 - MathHelper.clamp((float) (getDeltaScale() * multiple), 0, 1)) * start + MathHelper.clamp((float) (getDeltaScale() * multiple), 0, 1) * end);
	}
	
	/**
	 * u, v, z and s are pixel values that get divided by the level-0 size of the bound texture. y
	 * is the bottom edge, and the quad spans y-h to y. For example, a 256-wide texture with u=64
	 * and z=32 samples 0.25 to 0.375. A queried size of zero makes these double divisions give
	 * infinite or NaN coordinates rather than throw. Afterwards texture 0 is bound and blend is
	 * disabled.
	 */
	public static void drawTextureRegion(int id, double x, double y, double w, double h, double u, double v, double z, double s) {
		RenderSystem.enableBlend();
		GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GlStateManager.bindTexture(id);
	
		int iWidth = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
		int iHeight = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
		
		y -= h;

		u /= iWidth;
		v /= iHeight;
		z /= iWidth;
		s /= iHeight;

		GL11.glBegin(GL11.GL_QUADS);
		
		GL11.glTexCoord2d(u, v); GL11.glVertex2d(x, y);
		GL11.glTexCoord2d(u, v + s); GL11.glVertex2d(x, y + h);
		GL11.glTexCoord2d(u + z, v + s); GL11.glVertex2d(x + w, y + h);
		GL11.glTexCoord2d(u + z, v); GL11.glVertex2d(x + w, y);

		GL11.glEnd();
		GlStateManager.bindTexture(0);
		RenderSystem.disableBlend();
	}
	
	/** Moves the stack to the world position, relative to the camera. */
	public static void translate(MatrixStack matrixStack, double x, double y, double z) {
		// Subtracting the camera position leaves the stack translated to the point's offset from
		// the camera.
		net.minecraft.util.math.vector.Vector3d camera = mc.gameRenderer.getActiveRenderInfo().getProjectedView();
		matrixStack.translate(x - camera.x, y - camera.y, z - camera.z);
	}

	/**
	 * The quad from (x1, y1) to (x2, y2), one colour per corner (top left, bottom left, bottom
	 * right, top right), showing the bound texture when textured, blended when blend.
	 */
	public static void drawQuad(MatrixStack matrixStack, float x1, float y1, float x2, float y2, int c1, int c2, int c3, int c4, boolean textured, boolean blend) {
		// Passes the origin, width x2-x1, height y2-y1 and the four corner colors to the delegate.
		// Texturing is always re-enabled afterwards, and blend stays enabled if it was turned on
		// here.
		if (blend)
			RenderSystem.enableBlend();
		if (!textured)
			RenderSystem.disableTexture();
		app.blur.RenderUtil.drawCircle(matrixStack, x1, y1, 0, x2 - x1, y2 - y1, c1, c2, c3, c4);
		RenderSystem.enableTexture();
	}

	/**
	 * Approximates seconds per frame. For example, 50 fps gives 0.02. An fps of 0 falls back to
	 * 1.0 rather than dividing by zero.
	 */
	public static double getDeltaScale() {
		return Minecraft.getFps() > 0 ? 1.0D / Minecraft.getFps() : 1.0D;
	}

	/**
	 * Steps toward end by a fraction scaled to the frame time. For example, at 50 fps with rate 10
	 * the factor is 0.2, so going from 0 to 100 yields 20. At low fps the factor clamps to 1 and
	 * the value jumps straight to end.
	 */
	public static float lerp(float start, float end, float rate) {
		return (float) (start + ((end - start) * MathHelper.clamp((getDeltaScale() * rate), 0, 1)));
	}

	/**
	 * Scale 0 returns old and scale 1 returns current. For example, old 10, current 20 and scale
	 * 0.25 give 12.5.
	 */
	public static double interpolate(double current, double old, double scale) {
		return (old + (current - old) * scale);
	}
	
	/**
	 * Fills through RectRenderer with slightly grown bounds, then adds a half-unit outline from
	 * x-0.5 to x+w+0.5. getRGB keeps the alpha of color.
	 */
	public static void drawRoundedRect(final MatrixStack matrixStack, float x, float y, float w, float h, final float edgeRadius, final Color color) {
		RectRenderer.drawRoundedRect(x - 0.5f, y - 0.5f, w + 0.75f, h, edgeRadius, color);
		drawScaledOutline(matrixStack, x - 0.5d, y - 0.5d, (x + w) + 0.5d, (y + h) + 0.5f, color.getRGB());
	}

	/**
	 * Starts from a fresh stack and applies the camera pitch, then yaw+180, then the point's
	 * offset from the camera. A vertex is therefore moved to its world offset first and then
	 * rotated into view space.
	 */
	public static MatrixStack createWorldMatrix(double x, double y, double z)
	{
		MatrixStack matrices = new MatrixStack();
		ActiveRenderInfo camera = mc.gameRenderer.getActiveRenderInfo();

		matrices.rotate(Vector3f.XP.rotationDegrees(camera.getPitch()));
		matrices.rotate(Vector3f.YP.rotationDegrees(camera.getYaw() + 180.0f));
		matrices.translate(x - camera.getProjectedView().x, y - camera.getProjectedView().y, z - camera.getProjectedView().z);

		return matrices;
	}

	public static void drawText(ITextComponent text, double x, double y, double z, double scale, boolean blackborder)
	{
		drawTextOffset(text, x, y, z, 0, 0, scale, blackborder);
	}

	public static void drawTextOffset(ITextComponent text, double x, double y, double z, double offX, double offY, double scale, boolean blackborder)
	{
		MatrixStack matrices = DrawUtil.createWorldMatrix(x, y, z);
		ActiveRenderInfo camera = mc.gameRenderer.getActiveRenderInfo();
		// Combined with the rotations from createWorldMatrix, these two rotations reduce to a
		// single 180° turn about Y, so the label always faces the viewer.
		matrices.rotate(Vector3f.YP.rotationDegrees(-camera.getYaw()));
		matrices.rotate(Vector3f.XP.rotationDegrees(camera.getPitch()));

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		matrices.translate(offX,offY, 0);
		// The negative scale flips x and y back after that turn, and 0.025 maps font pixels to
		// world units. At scale 1, a 40-pixel string spans 1 unit.
		matrices.scale( -0.025F * (float)scale, -0.025F * (float)scale, 1);

		// Half the width, using integer division, drawn at -stringWidth centers the text on the
		// point.
		int stringWidth = mc.fontRenderer.getStringWidth(text.getString()) / 2;

		final IRenderTypeBuffer.Impl immediate = IRenderTypeBuffer.getImpl(Tessellator.getInstance().getBuffer());

		if(blackborder)
		{
			// Places the game's text background opacity in the alpha byte, which gives the
			// background color behind this first pass.
			int opacity = (int)(mc.gameSettings.getTextBackgroundOpacity(0.25F) * 255.0F) << 24;
			mc.fontRenderer.renderString(text, -stringWidth, 0, 0x20FFFFFF, true, matrices.getLast().getMatrix(), immediate, true, opacity, 0xF000F0);
			// Each finish flushes its pass immediately, so the background or offset dark copy is
			// drawn before the white text on top.
			immediate.finish();
		}else {
			matrices.push();
			// The dark 0x202020 copy is shifted by one unit. push and pop keep this offset off the
			// final white pass.
			matrices.translate(1, 1, 0);
			mc.fontRenderer.renderString(text.getVisualOrderText(), -stringWidth, 0, 0x202020, true, matrices.getLast().getMatrix(), immediate, true, 0x0, 0xF000F0);
			immediate.finish();
			matrices.pop();
		}

		mc.fontRenderer.renderString(text, -stringWidth, 0, 0xFFFFFFFF, true, matrices.getLast().getMatrix(), immediate, true, 0x0, 0xF000F0);
		immediate.finish();

		RenderSystem.disableBlend();
	}

	/**
	 * Lights the item at lightmap coordinate (240, 240) on texture unit 2 and raises the legacy z
	 * by 32. zLevel is set to 200 for the draw and then back to 0, not to its earlier value. Alpha
	 * test is always enabled afterwards.
	 */
	public static void renderItem(ItemStack stack, int x, int y)
	{
		RenderSystem.enableRescaleNormal();
		RenderSystem.glMultiTexCoord2f(GL13.GL_TEXTURE2, 240.0F, 240.0F);
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.translatef(0.0F, 0.0F, 32.0F);
		RenderSystem.disableAlphaTest();
		mc.getItemRenderer().zLevel = 200.0F;

		mc.getItemRenderer().renderItemIntoGUI(stack, x, y);
		mc.getItemRenderer().renderItemOverlays(mc.fontRenderer, stack, x, y);

		mc.getItemRenderer().zLevel = 0.0F;
		RenderSystem.enableAlphaTest();
	}

	public static void drawRound(float x, float y, float w, float h, float radius, Color color) {
		RectRenderer.drawRoundedRect(x, y, w, h, radius, color);
	}

	public static void drawRoundOutline(float x, float y, float w, float h, float radius, float lineWidth, Color color) {
		RectRenderer.drawRoundOutline(x, y, w, h, radius, lineWidth, color);
	}

	/**
	 * The constructor throws, so even reflective instantiation fails.
	 */
	private DrawUtil() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

}
