/*
 * Vertex pipeline stage that exposes an IVertexBuilder and accepts a side index, a face,
 * per-element float values and a finish call.
 */
package net.minecraftforge.client.model.pipeline;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.util.Direction;

public interface VertexPipeline
{
    IVertexBuilder getVertexConsumer();

    void setSideIndex(int sideIndex);

    void setFace(Direction dir);

    void finish();

    void putFloats(int element, float... values);
}
