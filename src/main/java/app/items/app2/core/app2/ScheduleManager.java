package app.items.app2.core.app2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.items.app.module.app.app.ContestSchedule;
import app.items.app.module.app.app.SecretMerchantSchedule;
import app.items.app2.core.app2.app2.AirDropSchedule;
import app.items.app2.core.app2.app2.ScroogeSchedule;
import app.items.app2.core.app2.app2.TalismanSchedule;
import app.timing.GameAccess;

public class ScheduleManager implements GameAccess {
    private final List<Schedule> schedules = new ArrayList<>();
    public ScheduleManager() {
        // Builds a fixed set of five schedules once per ScheduleManager, kept in this literal order.
        schedules.addAll(Arrays.asList(
                new AirDropSchedule(),
                new ScroogeSchedule(),
                new SecretMerchantSchedule(),
                new TalismanSchedule(),
                new ContestSchedule()
        ));
    }
    /**
     * Returns the live backing list, so callers' changes affect this instance.
     */
    public List<Schedule> getSchedules() {
        return schedules;
    }


}
