package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexBuilder;
import net.minecraft.util.Direction;

public interface VertexPipeline
{
    VertexBuilder getVertexConsumer();

    void setSideIndex(int sideIndex);

    void setFace(Direction dir);

    void finish();

    /**
     * Varargs, so a call with no values passes an empty array, not null.
     */
    void putFloats(int element, float... values);
}
