package app.items.app2.core.app2.app2;

import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;

public class ScroogeSchedule extends Schedule{
    @Override
    public String getName() {
        return "Скрудж";
    }

    @Override
    public ScheduleTime[] getTimes() {
        // Holds only FIFTEEN_HALF; a fresh array is built on every call.
        return new ScheduleTime[]{
                ScheduleTime.FIFTEEN_HALF
        };
    }
}
