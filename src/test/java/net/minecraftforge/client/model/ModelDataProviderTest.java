/*
 * Tests that ModelDataProvider.getModelData returns an empty map that rejects changes, here with a
 * null first argument.
 */
package net.minecraftforge.client.model;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.ModelData;
import org.junit.jupiter.api.Test;

class ModelDataProviderTest {
    @Test
    void everyPositionHasNoModelData() {
        Map<?, ModelData> data = ModelDataProvider.getModelData(null, new BlockPos(0, 64, 0));
        assertTrue(data.isEmpty());
        // The cast only lets put compile; the map itself throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> ((Map<Object, ModelData>) data).put(new BlockPos(0, 0, 0), EmptyModelData.INSTANCE));
    }
}
