/*
 * Callback type that is handed a VertexPipeline to process.
 */
package net.minecraftforge.client.model.pipeline;

public interface PipelineConsumer
{
    void process(VertexPipeline element);
}
