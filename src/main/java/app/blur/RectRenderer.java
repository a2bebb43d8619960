/*
 * Draws 2D shapes with immediate-mode OpenGL. Filled shapes are one triangle fan from the centre
 * to an edge of four ten-point quarter circles, and each vertex is coloured by blending four
 * corner colours by its place in the bounding box. begin() and end() bracket each shape; shadows
 * stack translucent rounded rectangles, outlines reuse the same edge as a line loop, and many
 * overloads only widen their arguments into drawRoundedRect.
 */
package app.blur;

import java.awt.Color;

import org.joml.Vector4i;
import org.lwjgl.opengl.GL11;

import app.render.draw.DrawUtil;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector4f;

/**
 * 2D shapes in GUI coordinates. Rounded rectangles take one radius or four (top left, bottom left,
 * top right, bottom right) and one colour or four, one per corner in the same order, blended
 * across the shape. Glows are soft shadows that fade out over the radius around the rectangle.
 */
public class RectRenderer {

    /**
     * The rounded rectangle everything else is built on.
     */
    public static void drawRoundedRect(float x, float y, float width, float height, Vector4f radii, Vector4i colors) {
        fan(x, y, width, height, radii, colors, false);
    }

    /**
     * The bound texture in the rounded rectangle, at the given opacity.
     */
    public static void drawRoundedRect(float x, float y, float width, float height, float radius, float alpha) {
        // Alpha is 255 times alpha, e.g. 0.5 gives 127; white leaves the texture's own colours
        // unchanged.
        int white = Color2.withAlpha(-1, alpha);
        // Texture coordinates follow each vertex's place in the box, so the texture spans the
        // whole rectangle, cut to its rounded outline.
        fan(x, y, width, height, radii(radius), new Vector4i(white, white, white, white), true);
    }

    private static void fan(float x, float y, float width, float height, Vector4f radii, Vector4i colors, boolean textured) {
        begin();
        if (textured)
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        vertex(x + width / 2, y + height / 2, x, y, width, height, colors);
        outline(x, y, width, height, radii, colors);
        // Repeats the first edge point, where the top-left arc starts at 180 degrees, to close the
        // fan's last triangle.
        vertex(x, y + radii.x, x, y, width, height, colors);
        GL11.glEnd();
        end();
    }

    /**
     * The edge, clockwise from the top left corner.
     */
    private static void outline(float x, float y, float width, float height, Vector4f radii, Vector4i colors) {
        // Radii map x to top left, z to top right, w to bottom right and y to bottom left; the
        // straight edges are the gaps between consecutive arcs.
        corner(x + radii.x, y + radii.x, radii.x, 180, x, y, width, height, colors);
        corner(x + width - radii.z, y + radii.z, radii.z, 90, x, y, width, height, colors);
        corner(x + width - radii.w, y + height - radii.w, radii.w, 0, x, y, width, height, colors);
        corner(x + radii.y, y + height - radii.y, radii.y, -90, x, y, width, height, colors);
    }

    private static void corner(float cx, float cy, float radius, int fromDegrees, float x, float y, float width, float height, Vector4i colors) {
        // Ten points per corner, 40 in all; with radius 0 they coincide and the corner is square.
        for (int i = 0; i <= 90; i += 10) {
            double a = Math.toRadians(fromDegrees - i);
            // Subtracting the sine flips y for the downward screen axis, so falling angles run
            // clockwise: 180 is the left point, 90 the top.
            vertex(cx + (float) Math.cos(a) * radius, cy - (float) Math.sin(a) * radius, x, y, width, height, colors);
        }
    }

    /**
     * A vertex coloured by its place between the four corners.
     */
    private static void vertex(float px, float py, float x, float y, float width, float height, Vector4i colors) {
        // Runs 0..1 across the box, clamped; a zero width or height gives 0 rather than dividing
        // by zero.
        float u = width == 0 ? 0 : Math.min(1, Math.max(0, (px - x) / width));
        float v = height == 0 ? 0 : Math.min(1, Math.max(0, (py - y) / height));
        // Blends down each side, then across; the centre vertex (u = v = 0.5) gets the average of
        // all four colours.
        int left = Color2.interpolate(colors.x, colors.y, v);
        int right = Color2.interpolate(colors.z, colors.w, v);
        DrawUtil.setColor(Color2.interpolate(left, right, u));
        GL11.glTexCoord2f(u, v);
        GL11.glVertex2f(px, py);
    }

    private static void begin() {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // Culling is off, so the fan's winding order does not matter.
        GL11.glDisable(GL11.GL_CULL_FACE);
        // soft edges and shadows fade below the game's alpha test
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        // Smooth shading blends colours between vertices instead of giving one colour per
        // triangle.
        GL11.glShadeModel(GL11.GL_SMOOTH);
    }

    /**
     * Turns texturing back on and resets to opaque white so the last vertex colour tints nothing
     * later; blending, culling and the alpha test stay as begin left them.
     */
    private static void end() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }

    private static Vector4f radii(float radius) {
        // Negative radii become 0, a square corner.
        float r = Math.max(0, radius);
        return new Vector4f(r, r, r, r);
    }

    public static void drawRoundedRect(float x, float y, float width, float height, float radius, int color1, int color2, int color3, int color4) {
        drawRoundedRect(x, y, width, height, radii(radius), new Vector4i(color1, color2, color3, color4));
    }

    public static void drawRoundedRect(float x, float y, float width, float height, float radius, int color) {
        drawRoundedRect(x, y, width, height, radius, color, color, color, color);
    }

    public static void drawRoundedRect(float x, float y, float width, float height, Vector4f radii, int color) {
        drawRoundedRect(x, y, width, height, radii, new Vector4i(color, color, color, color));
    }

    public static void drawRoundedRect(float x, float y, float width, float height, float radius, Color color) {
        drawRoundedRect(x, y, width, height, radius, color.getRGB());
    }

    /**
     * A glow of the given radius around the rectangle, its colour blended between the corners.
     */
    public static void drawShadow(float x, float y, float width, float height, float radius, int color1, int color2, int color3, int color4) {
        // One layer per whole pixel of radius, at least one.
        int steps = Math.max(1, (int) radius);
        for (int i = steps; i >= 1; i--) {
            // Per-layer alpha factor, outermost first: radius 4 gives 0.05 at i = 4, rising to 0.2
            // at i = 1; the layers overlap, so opacity builds toward the rectangle.
            double fade = (1 - (double) i / (steps + 1)) / steps;
            // Each layer grows by i on every side, with corner radius i.
            drawRoundedRect(x - i, y - i, width + i * 2, height + i * 2, i, Color2.withAlpha(color1, fade), Color2.withAlpha(color2, fade),
                    Color2.withAlpha(color3, fade), Color2.withAlpha(color4, fade));
        }
    }

    public static void drawShadow(float x, float y, float width, float height, float radius, int color1, int color2) {
        // color1 goes on the left corners and color2 on the right.
        drawShadow(x, y, width, height, radius, color1, color1, color2, color2);
    }

    public static void drawShadow(float x, float y, float width, float height, float radius, int color) {
        drawShadow(x, y, width, height, radius, color, color, color, color);
    }

    /**
     * The rounded rectangle's edge, width pixels wide.
     */
    public static void drawRoundOutline(float x, float y, float width, float height, float radius, float lineWidth, int color) {
        begin();
        // At least one pixel; it is reset to 1 afterward so later lines are not thick.
        GL11.glLineWidth(Math.max(1, lineWidth));
        DrawUtil.setColor(color);
        // A line loop closes itself, so no repeated first point is needed.
        GL11.glBegin(GL11.GL_LINE_LOOP);
        outline(x, y, width, height, radii(radius), new Vector4i(color, color, color, color));
        GL11.glEnd();
        GL11.glLineWidth(1);
        end();
    }

    public static void drawRoundOutline(float x, float y, float width, float height, float radius, float lineWidth, Color color) {
        drawRoundOutline(x, y, width, height, radius, lineWidth, color.getRGB());
    }

    public static void drawOutline(double x, double y, double width, double height, double radius, float lineWidth, Color color) {
        drawRoundOutline((float) x, (float) y, (float) width, (float) height, (float) radius, lineWidth, color.getRGB());
    }

    /**
     * Filled with the four fill colours, edged lineWidth wide in lineColor.
     */
    public static void drawRounded(float x, float y, float width, float height, float radius, float lineWidth, int lineColor, Vector4i fill) {
        drawRoundedRect(x, y, width, height, radii(radius), fill);
        // The outline comes after the fill so it draws on top; a width of 0 or less skips it.
        if (lineWidth > 0)
            drawRoundOutline(x, y, width, height, radius, lineWidth, lineColor);
    }

    /**
     * A panel background in the dark theme colour.
     */
    public static void panel(float x, float y, float width, float height, float radius, float alpha) {
        // Opacity 0..1 becomes alpha 0..255, e.g. 0.8 gives 204.
        drawRoundedRect(x, y, width, height, radius, Color2.rgba(25, 26, 33, (int) (alpha * 255)));
    }

    /**
     * A filled circle of the given diameter centred on (x, y).
     */
    public static void drawCircle(float x, float y, float diameter, int color) {
        // With the radius at half the size the four arcs meet, so the shape is a circle.
        drawRoundedRect(x - diameter / 2, y - diameter / 2, diameter, diameter, diameter / 2, color);
    }

    /**
     * An arc around (x, y) from start to end degrees (clockwise from the top), lineWidth wide.
     */
    public static void drawArc(float x, float y, float start, float end, float radius, float lineWidth, boolean rounded, int color) {
        begin();
        DrawUtil.setColor(color);
        GL11.glBegin(GL11.GL_QUAD_STRIP);
        // Steps of 2 degrees from the smaller angle, so the order of start and end does not
        // matter; the last step is the last one not past the larger angle, so 0 to 45 stops at 44.
        for (float a = Math.min(start, end); a <= Math.max(start, end); a += 2) {
            double rad = Math.toRadians(a);
            // 0 degrees is the top and angles run clockwise; each step adds a point on the radius
            // and one lineWidth further out, and the quad strip joins them into a band.
            GL11.glVertex2d(x + Math.sin(rad) * radius, y - Math.cos(rad) * radius);
            GL11.glVertex2d(x + Math.sin(rad) * (radius + lineWidth), y - Math.cos(rad) * (radius + lineWidth));
        }
        GL11.glEnd();
        end();
    }

    public static void drawLine(float x1, float y1, float x2, float y2, int color) {
        begin();
        DrawUtil.setColor(color);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
        end();
    }

    /**
     * A quad with texture coordinates 0..1, for a bound texture or shader.
     */
    public static void drawQuad(float x, float y, float width, float height, int color) {
        // Skips begin() and end(), so the current texture, blend and shader state apply; only the
        // colour is reset afterward.
        DrawUtil.setColor(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
    }

    public static void drawTexture(ResourceLocation texture, float x, float y, float width, float height, int color) {
        DrawUtil.drawTintedImage(texture, x, y, width, height, color);
    }

    public static void drawImage(ResourceLocation texture, float x, float y, float width, float height, Vector4i colors) {
        // Only the first of the four colours tints the image.
        DrawUtil.drawTintedImage(texture, x, y, width, height, colors.x);
    }

    public static void drawRect(float x, float y, float width, float height, int color) {
        drawRoundedRect(x, y, width, height, 0, color);
    }

    // The same shapes under the other names the callers use.

    public static void drawRect(float x, float y, float width, float height, float radius, int color) {
        drawRoundedRect(x, y, width, height, radius, color);
    }

    public static void draw(float x, float y, float width, float height, Vector4f radii, int color) {
        drawRoundedRect(x, y, width, height, radii, color);
    }

    public static void drawRoundedRectBorder(float x, float y, float width, float height, float radius, int color) {
        drawRoundOutline(x, y, width, height, radius, 1, color);
    }

    public static void drawRect(float x, float y, float width, float height, float radius, int c1, int c2, int c3, int c4) {
        drawRoundedRect(x, y, width, height, radius, c1, c2, c3, c4);
    }

    public static void draw(float x, float y, float width, float height, float radius, int c1, int c2, int c3, int c4) {
        drawRoundedRect(x, y, width, height, radius, c1, c2, c3, c4);
    }

    public static void drawRoundedRect(float x, float y, float width, float height, float radius, int color1, int color2) {
        // Draws drawShadow's glow, color1 on the left and color2 on the right, not a filled
        // rectangle.
        drawShadow(x, y, width, height, radius, color1, color2);
    }

    public static void drawImage(ResourceLocation texture, float x, float y, float width, float height, int color) {
        drawTexture(texture, x, y, width, height, color);
    }

    public static void draw(ResourceLocation texture, float x, float y, float width, float height, int color) {
        drawTexture(texture, x, y, width, height, color);
    }
}
