package client.module.impl.render;

import client.event.Event;
import app.clickgui.module.Category;
import app.clickgui.module.Module;
import app.clickgui.module.ModuleInfo;
import client.module.settings.impl.SliderSetting;

@ModuleInfo(name = "AspectRatio", category = Category.Render, description = "Расширение экрана")
public class ShaderRegistry extends Module {

    /**
     * Width factor from 0.5 to 2 in steps of 0.1, default 1.1.
     */
    public SliderSetting width = new SliderSetting("Ширина", 1.1f, 0.5f, 2f, 0.1f);

    public ShaderRegistry() {
        addSettings(width);
    }

    @Override
    public void onEvent(Event event) {
    }
}
