package app.items.app2.core.app2.app2;

public class ScroogeSchedule extends app.items.app2.core.app2.Schedule{
    @Override
    public String getName() {
        return "Скрудж";
    }

    @Override
    public app.items.app2.core.app2.ScheduleTime[] getTimes() {
        // Holds only FIFTEEN_HALF; a fresh array is built on every call.
        return new app.items.app2.core.app2.ScheduleTime[]{
                app.items.app2.core.app2.ScheduleTime.FIFTEEN_HALF
        };
    }
}
