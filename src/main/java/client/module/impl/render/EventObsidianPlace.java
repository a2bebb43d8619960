/*
 * Declares a render-category module whose event handler has an empty body, so it acts on none of
 * the events passed to it.
 */
package client.module.impl.render;

import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;

@ModuleInfo(name = "ItemPhysics", category = Category.Render)
public class EventObsidianPlace extends Module2 {
    @Override
    public void handleEvent(CancellableEvent event) {

    }

}
