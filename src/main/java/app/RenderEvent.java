package app;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.event.CancellableEvent;
import net.minecraft.client.MainWindow;

/**
 * Fired by the game each frame: once for the 2D overlay and once for the world pass.
 */
public class RenderEvent extends CancellableEvent {
    /**
     * The fields are public and final. getMatrixStack returns the same stack.
     */
    public final MatrixStack stack;
    public final float partialTicks;
    public final MainWindow window;
    private final Type type;

    public RenderEvent(MatrixStack stack, float partialTicks, MainWindow window, Type type) {
        this.stack = stack;
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public MatrixStack getMatrixStack() {
        return stack;
    }

    /**
     * Handlers check the pass type before drawing, because the same event fires for both passes.
     */
    public boolean isRender2D() {
        return type == Type.RENDER_2D;
    }

    public boolean isRender3D() {
        return type == Type.RENDER_3D;
    }

    public enum Type {
        RENDER_2D, RENDER_3D
    }
}
