package app.module.impl.hud;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import app.TestClient;
import app.clickgui.ui.panel.PanelStorage;
import app.config.ClientCore;
import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;
import app.util.font.Fonts;
import net.minecraft.util.text.StringTextComponent;

class ArmorHudTest {

    private static int minuteOfDay() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Moscow"));
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    @Test
    void schedulesGiveTheTimeLeftToTheirNextSlot() throws Exception {
        TestClient.start();
        List<Schedule> schedules = new ArrayList<>(ClientCore.moduleManager.theme.rwSchedules.getSchedules());
        schedules.add(new Schedule() {
            public String getName() {
                return "every slot, latest first";
            }

            public ScheduleTime[] getTimes() {
                List<ScheduleTime> times = new ArrayList<>(List.of(ScheduleTime.values()));
                Collections.reverse(times);
                return times.toArray(new ScheduleTime[0]);
            }
        });
        for (Schedule schedule : schedules) {
            String left;
            int now;
            do {
                now = minuteOfDay();
                left = ClientCore.moduleManager.schedules.timeLeft(schedule);
            } while (now != minuteOfDay());
            int next = 1440;
            for (ScheduleTime time : schedule.getTimes())
                next = Math.min(next, (time.getMinutes() - now + 1440) % 1440);
            next = Math.max(next - 1, 0);
            assertTrue(left.startsWith(next / 60 + "ч " + next % 60 + "м "), schedule.getName() + ": " + left + " for " + next);
        }
        // at 18:00 the next slot of all is 19:00, an hour away: 59 minutes and the seconds left
        String left;
        long now;
        do {
            now = System.currentTimeMillis();
            ClientCore.moduleManager.schedules.timeZone.setRawOffset((int) ((1080 - now / 60000 % 1440 + 1440) % 1440 * 60000));
            left = ClientCore.moduleManager.schedules.timeLeft(schedules.get(schedules.size() - 1));
        } while (now / 60000 != System.currentTimeMillis() / 60000);
        assertTrue(left.startsWith("0ч 59м "), left);

        ClientCore.moduleManager.theme.setEnabled(true);
        ClientCore.moduleManager.theme.modeSetting.setOptionOn(9, true);
        ClientCore.moduleManager.theme.registry.getSchedules().add(new app.items.app2.core.EventTimer("102", 20000));
        TestClient.overlayFrame();
        float height = PanelStorage.panels.get("FTSchedules").getHeight();
        ClientCore.moduleManager.theme.registry.getSchedules().add(new app.items.app2.core.EventTimer("101", 125));
        TestClient.overlayFrame();
        assertEquals(height + 12, PanelStorage.panels.get("FTSchedules").getHeight(), "one row for the timer under 10000 s");
    }

    @Test
    void theStaffListIsAsWideAsItsWidestRow() {
        TestClient.start();
        ArmorHud.staffs.clear();
        ArmorHud.staffs.add(new ArmorHud.Staff(new StringTextComponent("[Admin] "), "LongStaffName", false, ArmorHud.Status.NONE));
        ArmorHud.staffs.add(new ArmorHud.Staff(new StringTextComponent(""), "Bob", false, ArmorHud.Status.NONE));
        ClientCore.moduleManager.schedules.setEnabled(true);
        TestClient.overlayFrame();
        TestClient.overlayFrame();
        ArmorHud.staffs.clear();
        assertTrue(PanelStorage.panels.get("StaffList-new").getWidth() >= Fonts.fonts[12].getStringWidth("[Admin] LongStaffName") + 10);
    }
}
