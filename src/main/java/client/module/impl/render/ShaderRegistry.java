/*
 * Declares a render module that holds and registers one width slider (default 1.1, range 0.5 to 2,
 * step 0.1); its event handler does nothing, so the value is only stored here.
 */
package client.module.impl.render;

import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;

@ModuleInfo(name = "AspectRatio", category = Category.Render, description = "Расширение экрана")
public class ShaderRegistry extends Module2 {

    public app.clickgui.module.moduleinfo.app.SliderSetting width = new app.clickgui.module.moduleinfo.app.SliderSetting("Ширина", 1.1f, 0.5f, 2f, 0.1f);

    public ShaderRegistry() {
        addSettings(width);
    }

    @Override
    public void onEvent(CancellableEvent event) {
    }
}
