package app.events;

import com.mojang.blaze3d.matrix.MatrixStack;

import lombok.Getter;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;

import app.event.CancellableEvent;

/**
 * Carries the hand, its side and swing progress; getters only, so listeners cannot replace the
 * stack or progress.
 */
@Getter
public class RenderHandEvent extends CancellableEvent {

    private MatrixStack matrixStack;
    private final Hand hand;
    private final HandSide handSide;
    private float swingProgress;

    public RenderHandEvent(MatrixStack matrixStack, Hand hand, HandSide handSide, float swingProgress) {
        this.matrixStack = matrixStack;
        this.hand = hand;
        this.handSide = handSide;
        this.swingProgress = swingProgress;
    }
}
