/* Stand-in for the game (Minecraft 1.16.5): the view frustum; the stand-in culls nothing. */
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public class ClippingHelper {
    /** setCameraPosition */
    public void 你的祖母吮吸了一個烏茲別克(double x, double y, double z) {
    }

    /** isBoundingBoxInFrustum */
    public boolean 吉普賽人操了我的雞巴(AxisAlignedBB box) {
        return true;
    }
}
