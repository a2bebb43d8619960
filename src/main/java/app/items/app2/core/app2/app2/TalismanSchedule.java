package app.items.app2.core.app2.app2;

import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;

public class TalismanSchedule extends Schedule {
    @Override
    public String getName() {
        return "Талисман";
    }

    @Override
    public ScheduleTime[] getTimes() {
        // Builds a new one-element array on each call, so a caller's changes never reach later
        // calls.
        return new ScheduleTime[]{ScheduleTime.NINETEEN_HALF};
    }
}
