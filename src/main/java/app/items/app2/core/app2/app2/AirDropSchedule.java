package app.items.app2.core.app2.app2;

import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;

/**
 * The air drop and the times it starts at.
 */
public class AirDropSchedule extends Schedule {

    @Override
    public String getName() {
        return "Аир дроп";
    }

    @Override
    public ScheduleTime[] getTimes() {
        // Returns nine entries in this order, with ONE last, in a fresh array per call.
        return new ScheduleTime[]{
                ScheduleTime.NINE,
                ScheduleTime.ELEVEN,
                ScheduleTime.THIRTEEN,
                ScheduleTime.FIFTEEN,
                ScheduleTime.SEVENTEEN,
                ScheduleTime.NINETEEN,
                ScheduleTime.TWENTY_ONE,
                ScheduleTime.TWENTY_THREE,
                ScheduleTime.ONE
        };
    }
}
