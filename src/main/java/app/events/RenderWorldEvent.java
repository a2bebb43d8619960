/*
 * Carries the state of one world-render pass to listeners: the matrix stack, projection matrix,
 * camera info, world renderer, partial ticks, a finish time in nanoseconds and the camera
 * position. Lombok's @Getter adds a getter for every field. Because no setters exist, the camera
 * coordinates keep their constructed values even though they are not final.
 */
package app.events;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.event.CancellableEvent;
import lombok.Getter;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.math.vector.Matrix4f;

@Getter
public final class RenderWorldEvent extends CancellableEvent {

    private final MatrixStack matrixStack;
    private final Matrix4f projectionMatrix;
    private final ActiveRenderInfo activeRenderInfo;
    private final WorldRenderer context;
    /**
     * Fraction of the current tick that has elapsed, for interpolating between tick positions.
     */
    private final float partialTicks;
    private final long finishTimeNano;
    private double cameraX, cameraY, cameraZ;

    public RenderWorldEvent(MatrixStack matrixStack, Matrix4f projectionMatrix, ActiveRenderInfo activeRenderInfo, WorldRenderer context, float partialTicks, long finishTimeNano, double cameraX, double cameraY, double cameraZ) {
        this.matrixStack = matrixStack;
        this.projectionMatrix = projectionMatrix;
        this.activeRenderInfo = activeRenderInfo;
        this.context = context;
        this.partialTicks = partialTicks;
        this.finishTimeNano = finishTimeNano;
        this.cameraX = cameraX;
        this.cameraY = cameraY;
        this.cameraZ = cameraZ;
    }

}
