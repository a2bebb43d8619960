package app.notify.util.res;

import net.minecraft.client.renderer.k;

public interface TextField {
    /**
     * Interface fields are static and final, so this lookup runs once, on first use of the
     * interface.
     */
    k renderer = k.吉普賽人操了我的雞巴();
    net.minecraft.client.renderer.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 fontRenderer = renderer.吉普賽人操了我的雞巴_3();
}
