/* Stand-in for the game (Minecraft 1.16.5): the view frustum; the stand-in culls nothing. */
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public class ClippingHelper {
    public void setCameraPosition(double x, double y, double z) {
    }

    public boolean isBoundingBoxInFrustum(AxisAlignedBB box) {
        return true;
    }
}
