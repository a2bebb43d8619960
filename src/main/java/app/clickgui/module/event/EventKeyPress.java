/*
 * Module that, when a key press event matches its bound key, posts the player's current
 * coordinates to chat behind a leading "!" and then adds a notification confirming the send.
 */
package app.clickgui.module.event;

import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BindSetting;
import app.config.ClientCore;
import app.event.CancellableEvent;
import protection.api.annotations.types.Protect;
import protection.api.annotations.types.ProtectionType;

@ModuleInfo(name = "CordDroper", category = Category.Util)
@Protect(type = ProtectionType.NONE)
public class EventKeyPress extends Module2 {
    /**
     * Bound key, default 0, registered with the module through addSettings in the constructor.
     */
    private BindSetting bind = new BindSetting("Кнопка бинда", 0);

    public EventKeyPress() {
        addSettings(bind);
    }

    @Override
    public void onEvent(CancellableEvent event) {
        // Only key press events are handled; any other event reaching onEvent is ignored.
        if (event instanceof app.event.app.events.EventKeyPress e) {
            // The (int) casts below truncate toward zero, so a position of -3.7 is sent as -3, not
            // -4.
            if (e.getKey() == bind.getKey()) {
                // Sends the player's current block coordinates to chat
                mc.player.sendChatMessage("!" + (int) mc.player.getPosX() + ", " + (int) mc.player.getPosY() + ", " + (int) mc.player.getPosZ());
                ClientCore.notifications.add("Ваши координаты были отправлены в чат!", "Информация",2);
            }
        }
    }
}
