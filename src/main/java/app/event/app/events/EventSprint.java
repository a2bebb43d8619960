package app.event.app.events;

import app.event.CancellableEvent;

public class EventSprint extends CancellableEvent {
    /**
     * Mutable so a handler can replace the sprint state passed at creation.
     */
    private boolean sprintState;

    public EventSprint(boolean sprintState) {
        this.sprintState = sprintState;
    }

    public boolean isSprintState() {
        return this.sprintState;
    }

    public void setSprintState(boolean sprintState) {
        this.sprintState = sprintState;
    }
}
