/*
 * Checks that a model's own part objects can be placed into a block entity renderer's private part
 * fields through the Reflector field arrays. The banner and bell models do this with injectInto,
 * and the conduit model does it with bindModelRenderers. Afterwards reading the renderer's fields
 * gives back the same objects the model holds. Parts are checked by index: 0 and 2 for the banner,
 * the single field for the bell, and 1 and 3 for the conduit.
 */
package net.elravan.entity.model;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.elravan.reflect.Reflector;
import net.minecraft.client.renderer.tileentity.BannerTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.BellTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.ConduitTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import org.junit.jupiter.api.Test;

class BannerModelTest {
    @Test
    void bannerBellAndConduitPartsMoveToAnotherRenderer() {
        TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.instance;
        BannerModel banner = new BannerModel();
        BannerTileEntityRenderer bannerRenderer = new BannerTileEntityRenderer(dispatcher);
        // Before injection the renderer holds parts of its own, so the later sameness checks show
        // that the fields were replaced.
        assertNotSame(banner.firstRenderer, Reflector.TileEntityBannerRenderer_modelRenderers.getValue(bannerRenderer, 0));
        // injectInto returns the renderer it was given, so calls can be chained.
        assertSame(bannerRenderer, banner.injectInto(bannerRenderer));
        assertSame(banner.firstRenderer, Reflector.TileEntityBannerRenderer_modelRenderers.getValue(bannerRenderer, 0));
        assertSame(banner.thirdRenderer, Reflector.TileEntityBannerRenderer_modelRenderers.getValue(bannerRenderer, 2));

        BellModel bell = new BellModel();
        BellTileEntityRenderer bellRenderer = new BellTileEntityRenderer(dispatcher);
        bell.injectInto(bellRenderer);
        // The bell renderer has a single part field rather than an array, so it is read with
        // getValueFrom.
        assertSame(bell.modelRenderer, Reflector.TileEntityBellRenderer_modelRenderer.getValueFrom(bellRenderer));

        ConduitModel conduit = new ConduitModel();
        ConduitTileEntityRenderer conduitRenderer = new ConduitTileEntityRenderer(dispatcher);
        conduit.bindModelRenderers(conduitRenderer);
        // The conduit uses bindModelRenderers instead of injectInto, and its fields are still
        // reached by index.
        assertSame(conduit.secondPart, Reflector.TileEntityConduitRenderer_modelRenderers.getValue(conduitRenderer, 1));
        assertSame(conduit.fourthPart, Reflector.TileEntityConduitRenderer_modelRenderers.getValue(conduitRenderer, 3));
    }
}
