package app.blur;

import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.opengl.GL11;

import app.timing.GameAccess;

/**
 * Scissor clipping in GUI coordinates. push() keeps the current clip, scissor() clips what follows to
 * a rectangle, unset() stops clipping and pop() brings back the kept clip.
 */
public class GlStateStack {
    private static final Deque<int[]> stack = new ArrayDeque<>();
    private static int[] current;

    public static void push() {
        // An empty array stands for no clip, because ArrayDeque cannot hold null.
        stack.push(current == null ? new int[0] : current);
    }

    public static void pop() {
        // Popping more often than pushing turns clipping off instead of throwing.
        int[] saved = stack.isEmpty() ? new int[0] : stack.pop();
        if (saved.length == 0) {
            unset();
        } else {
            apply(saved);
        }
    }

    public static void scissor(double x, double y, double width, double height) {
        double scale = GameAccess.window.getGuiScaleFactor();
        int fbHeight = GameAccess.window.getFramebufferHeight();
        // GL scissor counts y from the bottom of the framebuffer, so the box is flipped. At scale
        // 2 with height 1080, y 10 and height 20 give 1080 - 60 = 1020. Negative sizes become 0.
        apply(new int[] {(int) (x * scale), (int) (fbHeight - (y + height) * scale), (int) Math.max(0, width * scale), (int) Math.max(0, height * scale)});
    }

    private static void apply(int[] box) {
        // Records the box so that a later push() can keep it.
        current = box;
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(box[0], box[1], box[2], box[3]);
    }

    public static void unset() {
        current = null;
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }
}
