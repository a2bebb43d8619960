package client.module.impl.render;

import app.event.CancellableEvent;
import client.module.Category;
import client.module.Module;
import app.clickgui.module.ModuleInfo;

@ModuleInfo(name = "Chams", category = Category.Render)
public class Chams extends Module {
    /**
     * Every event is ignored, so this module has no per-event behavior.
     */
    @Override
    public void onEvent(CancellableEvent emptyEvent) {
    }
}
