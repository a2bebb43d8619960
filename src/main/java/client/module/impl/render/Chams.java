/*
 * Registers a Render-category module named Chams whose event handler ignores every event it
 * receives.
 */
package client.module.impl.render;

import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;

@ModuleInfo(name = "Chams", category = Category.Render)
public class Chams extends Module2 {
    @Override
    public void onEvent(CancellableEvent event) {
    }
}
