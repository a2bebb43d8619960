/*
 * Runs the chest adapter from model to renderer. createModel builds a ChestModel whose parts are
 * named lid, base and knob. Part lookup matches names exactly and gives null for other models.
 * createRenderer returns a new ChestTileEntityRenderer with the model's parts in its three part
 * fields, or null when the model is not a chest model.
 */
package net.elravan.entity.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.elravan.reflect.Reflector;
import net.elravan.reflect.ReflectorFieldArray;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntityType;
import org.junit.jupiter.api.Test;

class ChestModelAdapterTest {
    @Test
    void chestPartsGoIntoTheRegisteredChestRenderer() {
        ChestModelAdapter adapter = new ChestModelAdapter();
        Model model = adapter.createModel();
        // The name order lid, base, knob matches the renderer's field indexes 0, 1 and 2 checked
        // below.
        assertArrayEquals(new String[] {"lid", "base", "knob"}, adapter.getModelPartNames());
        ChestModel chest = (ChestModel) model;
        assertSame(chest.knob, adapter.getModelPart(model, "knob"));
        // "Lid" with a capital letter finds nothing, so the lookup is case-sensitive.
        assertNull(adapter.getModelPart(model, "Lid"));
        // A correct part name on a model that is not a ChestModel still gives null.
        assertNull(adapter.getModelPart(new EmptyModel(RenderType::getEntitySolid), "lid"));

        Object renderer = adapter.createRenderer(model, 0.5F);
        // The registered renderer carries no model of its own, so a fresh chest renderer gets the parts.
        assertInstanceOf(ChestTileEntityRenderer.class, renderer);
        // The result is not the renderer the dispatcher keeps for chests.
        assertNotSame(TileEntityRendererDispatcher.instance.getRenderer(TileEntityType.CHEST), renderer);
        ReflectorFieldArray parts = Reflector.TileEntityChestRenderer_modelRenderers;
        assertSame(chest.lid, parts.getValue(renderer, 0));
        assertSame(chest.base, parts.getValue(renderer, 1));
        assertSame(chest.knob, parts.getValue(renderer, 2));
        // With a model that is not a chest model, no renderer is built and null comes back.
        assertNull(adapter.createRenderer(new EmptyModel(RenderType::getEntitySolid), 0.5F), "not a chest model");
    }
}
