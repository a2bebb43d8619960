package app.items.app2.core.app2.app2;

/**
 * The air drop and the times it starts at.
 */
public class AirDropSchedule extends app.items.app2.core.app2.Schedule {

    @Override
    public String getName() {
        return "Аир дроп";
    }

    @Override
    public app.items.app2.core.app2.ScheduleTime[] getTimes() {
        // Returns nine entries in this order, with ONE last, in a fresh array per call.
        return new app.items.app2.core.app2.ScheduleTime[]{
                app.items.app2.core.app2.ScheduleTime.NINE,
                app.items.app2.core.app2.ScheduleTime.ELEVEN,
                app.items.app2.core.app2.ScheduleTime.THIRTEEN,
                app.items.app2.core.app2.ScheduleTime.FIFTEEN,
                app.items.app2.core.app2.ScheduleTime.SEVENTEEN,
                app.items.app2.core.app2.ScheduleTime.NINETEEN,
                app.items.app2.core.app2.ScheduleTime.TWENTY_ONE,
                app.items.app2.core.app2.ScheduleTime.TWENTY_THREE,
                app.items.app2.core.app2.ScheduleTime.ONE
        };
    }
}
