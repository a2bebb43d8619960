package app.items.app2.core.app2.app2;

public class TalismanSchedule extends app.items.app2.core.app2.Schedule {
    @Override
    public String getName() {
        return "Талисман";
    }

    @Override
    public app.items.app2.core.app2.ScheduleTime[] getTimes() {
        // Builds a new one-element array on each call, so a caller's changes never reach later
        // calls.
        return new app.items.app2.core.app2.ScheduleTime[]{app.items.app2.core.app2.ScheduleTime.NINETEEN_HALF};
    }
}
