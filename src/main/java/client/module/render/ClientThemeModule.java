/*
 * Registers one ThemeSetting under the Render category so the theme choice shows among the
 * module's settings; onEvent ignores every event, so the module only carries that setting.
 */
package client.module.render;

import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.ThemeSetting;

@ModuleInfo(name = "ColorSetting", category = Category.Render)
public class ClientThemeModule extends Module2 {
    public ThemeSetting themeSettings = new ThemeSetting("Темы для клиента");
    public ClientThemeModule() {
        addSettings(themeSettings);
    }


    @Override
    public void onEvent(CancellableEvent event) {

    }
}
