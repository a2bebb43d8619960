package app.event.app2.events;

import app.event.CancellableEvent;
import net.minecraft.inventory.container.u5438u96deu5df4u65afu5fb7_2;

public class ClickEvent extends CancellableEvent {
    private final int windowId;
    private final int slot;
    private final int button;
    private final u5438u96deu5df4u65afu5fb7_2 clickType;
    /**
     * PRE or POST tells handlers which side of the click this event is fired on.
     */
    private final ClickEvent.Stage clickStage;

    /**
     * Stage comes first, then the raw click values. They are stored without any range check.
     */
    public ClickEvent(ClickEvent.Stage clickStage, int windowId, int slot, int button, u5438u96deu5df4u65afu5fb7_2 clickType) {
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

    public u5438u96deu5df4u65afu5fb7_2 getClickType() {
        return this.clickType;
    }

    public ClickEvent.Stage getClickStage() {
        return this.clickStage;
    }

    public enum Stage {
        PRE, POST;
    }


}
