/*
 * Maps offsets to model data for a block position; getModelData ignores its arguments and always
 * returns an immutable empty map.
 */
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.Map;

import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldReader;
import net.minecraftforge.client.model.data.ModelData;

public class ModelDataProvider {

    public static Map<Vector3i, ModelData> getModelData(WorldReader world, BlockPos pos) {
        return Collections.emptyMap();
    }
}
