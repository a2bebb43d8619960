/*
 * While enabled, this module sets the state of every StateEvent it receives to true. Other event
 * types, and all events while it is disabled, are left untouched.
 */
package client.module.impl.render;

import app.event.CancellableEvent;
import app.events.StateEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;

@ModuleInfo(name = "CameraNoClip", category = Category.Render)
public class CameraNoClip extends Module2 {
    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof StateEvent e) {
            if (!this.isEnabled()) {
                return;
            }
            e.setState(true);
        }
    }
}
