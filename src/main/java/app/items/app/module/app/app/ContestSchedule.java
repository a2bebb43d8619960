package app.items.app.module.app.app;

import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;

public class ContestSchedule extends Schedule {
    @Override
    public String getName() {
        return "Состязание";
    }
    @Override
    public ScheduleTime[] getTimes() {
        // Each call builds a new array, so a caller editing it never alters later results.
        return new ScheduleTime[]{ScheduleTime.SEVEN_THIRTY_FIVE, ScheduleTime.FIVE, ScheduleTime.TEN_THIRTY_FIVE, ScheduleTime.THIRTEEN_THIRTY_FIVE, ScheduleTime.SIXTEEN_THIRTY_FIVE,
                ScheduleTime.NINETEEN_THIRTY_FIVE, ScheduleTime.TWENTY_TWO_THIRTY_FIVE, ScheduleTime.ONE_FORTY_FIVE};
    }
}
