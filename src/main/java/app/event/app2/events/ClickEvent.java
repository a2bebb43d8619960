/*
 * Carries one container slot click: window id, slot, mouse button and ClickType, all fixed at
 * construction and read only through getters. A Stage tag of PRE or POST lets one class serve both
 * phases, and only the inherited cancel flag can change.
 */
package app.event.app2.events;

import app.event.CancellableEvent;
import net.minecraft.inventory.container.ClickType;

public class ClickEvent extends CancellableEvent {
    private final int windowId;
    private final int slot;
    private final int button;
    private final ClickType clickType;
    private final ClickEvent.Stage clickStage;

    /**
     * Stage comes first here, and windowId, slot and button are all ints, so callers must keep
     * that exact order.
     */
    public ClickEvent(ClickEvent.Stage clickStage, int windowId, int slot, int button, ClickType clickType) {
        this.clickStage = clickStage;
        this.windowId = windowId;
        this.slot = slot;
        this.button = button;
        this.clickType = clickType;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getSlot() {
        return this.slot;
    }

    public int getButton() {
        return this.button;
    }

    public ClickType getClickType() {
        return this.clickType;
    }

    public ClickEvent.Stage getClickStage() {
        return this.clickStage;
    }

    public enum Stage {
        PRE, POST;
    }


}
