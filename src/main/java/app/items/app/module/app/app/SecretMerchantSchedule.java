package app.items.app.module.app.app;

import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;

public class SecretMerchantSchedule extends Schedule {
    @Override
    public String getName() {
        return "Тайный торговец";
    }
    @Override
    public ScheduleTime[] getTimes() {
        // Built fresh per call, so edits by one caller never reach later calls.
        return new ScheduleTime[]{ScheduleTime.FOUR, ScheduleTime.FIVE, ScheduleTime.EIGHT, ScheduleTime.ELEVEN, ScheduleTime.FOURTEEN,
                ScheduleTime.SEVENTEEN, ScheduleTime.TWENTY, ScheduleTime.TWENTY_THREE};
    }
}
