/* Stand-in for the game (Minecraft 1.16.5): a model drawn with the render type its texture gives. */
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderType;

    public Model(Function<ResourceLocation, RenderType> renderTypeIn) {
        this.renderType = renderTypeIn;
    }

    public final RenderType getRenderType(ResourceLocation location) {
        return renderType.apply(location);
    }

    public abstract void render(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
