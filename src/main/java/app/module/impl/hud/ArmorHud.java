package app.module.impl.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import app.KwishClient;
import app.config.ClientCore;
import app.event.impl.render.RenderEvent;
import app.module.Category;
import app.clickgui.module.Module2;
import app.module.ModuleInfo;
import app.module.impl.schedule.data.Schedule;
import app.module.impl.schedule.data.ScheduleTime;
import app.render.Scissor;
import app.util.GradientText;
import app.util.font.Fonts;
import app.blur.Color2;
import app.blur.RectRenderer;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
    public enum Status {NONE("", -1), VANISHED("V", Color2.color(254, 68, 68, 255));

        public final String label;
        public final int color;
        Status(String label, int color) {this.label = label;this.color = color;}

    }
	float width;
	float height;
	
	Entity target = null;
	
	private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
	
	final TimeZone timeZone = TimeZone.getTimeZone("Europe/Moscow");
	
	public void onRender(RenderEvent eventRender) {
		
		MatrixStack matrixStack = new MatrixStack();
		float posX = position.getX();
		float posY = position.getY();
		
		float fontSize = 6.5F;
		float padding = 5F;

		
		RectRenderer.drawRoundedRect(posX , posY, width+1, height, 10, Color2.angle(0), Color2.angle(90), Color2.angle(180), Color2.angle(360));
		RectRenderer.drawRoundedRect(posX, posY, width +1, height, 4F, Color2.angle(0), Color2.angle(90), Color2.angle(180), Color2.angle(360));
		
		animation.setTarget(KwishClient.getInstance().enabled ? 1.0 : 0.0);
		int backgroundColor = blend(Color.white.getRGB(), Color.black.getRGB(),  animation.getValue()); 
		int backgroundColor2 = blend(Color.black.getRGB(), Color.white.getRGB(),  animation.getValue());
		RectRenderer.drawRect(posX, posY, width +1, height, 4F, backgroundColor2);
		
		// Clips the title and rows to the panel area.
		Scissor.push();
		Scissor.drawBackground(posX, posY, width, height);
		Fonts.settings[14].drawCenteredString(matrixStack, GradientText.getText("RWSchedules", Color2.angle(0), Color2.angle(90)),
		posX + width / 2.0F, posY + padding + 0.5F, Color2.angle(0));

		posY += fontSize + padding * 2.0F;
		float maxWidth = Fonts.settings[14].getStringWidth("RWSchedules") + padding * 2.0F;
		float localHeight = fontSize + padding * 2.0F;
		posY += 3;
		for (Schedule schedule : schedules) {
			String nameText = schedule.getName();
			String timeString = timeLeft(schedule);

			float nameWidth = Fonts.settings[14].getStringWidth(nameText);
			float bindWidth = Fonts.settings[14].getStringWidth(timeString);
			float localWidth = nameWidth + bindWidth + padding * 3.0F;
			Fonts.settings[14].drawString(matrixStack, nameText, posX + padding, posY, backgroundColor);	
            Fonts.settings[14].drawStringRight(matrixStack, GradientText.getText(timeString, Color2.angle(0), Color2.angle(90)), posX + width - padding - bindWidth + 4, 
            posY, Color2.angle(0));

			if (localWidth > maxWidth) {
				maxWidth = localWidth;
			}

			posY += fontSize + padding;
			localHeight += fontSize + padding;
		}
		Scissor.end();
	    Scissor.pop();
		
		// The size measured in this frame is what the rectangles above use in the next frame.
		// Width never drops below 80.
		this.width = Math.max(maxWidth, 80.0F);
		this.height = localHeight;
		

		double visibility = fade.getValue();
		// A panel on the right half of the screen puts the cursor image at its right edge.
		boolean isFlip = (posX > mc.getScaledWidth() / 2.F);
		if (!isFlip) {
			if (ClientCore.instance.settingsManager.guiSettings.isActive() && ArmorHud.currentScreen instanceof ChatScreen) {
				RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), posX - 0, posY - 75, 25, 25,
				Color2.withAlpha(Color.WHITE.getRGB(), visibility));
			}
		} else if (ClientCore.instance.settingsManager.guiSettings.isActive() && ArmorHud.currentScreen instanceof ChatScreen) {
			RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), (posX + width) - 25, posY - 75, 25, 25,
			Color2.withAlpha(Color.WHITE.getRGB(), visibility));
		}
			
			position.setWidth(width);
			position.setHeight(height);
	}

    // Formats a span of minutes as hours, minutes and the seconds left in the current minute.
    private String formatTime(Calendar calendar, int minutes) {
        int hours = minutes / 60;
        int secondsLeft = 59 - calendar.get(Calendar.SECOND);
        // The seconds count down the current minute, so one whole minute is taken off. For
        // example, 125 minutes at second 20 gives 2 hours, 4 minutes, 39 seconds.
        if ((minutes %= 60) > 0) {
            --minutes;
        }
        return hours + "\u0447 " + minutes + "\u043c " + secondsLeft + "\u0441";

    }

    // Minutes until the next time in the sorted array, wrapping over to the next day.
    private int nextOffset(int[] times, int minutes) {
        // Requires times sorted ascending. A time equal to now gives 0 rather than that slot on
        // the next day.
        int offset = Arrays.binarySearch(times, minutes);
        if (offset < 0) {
            // Turn the negative binarySearch result into the insertion point, the index of the
            // first later time.
            offset = -offset - 1;
        }
        // With no later time today, wrap to the first time tomorrow. For times {600, 1200} at
        // minute 1300 the insertion point is 2, giving 600 + 1440 - 1300 = 740. An empty array
        // fails here.
        return offset >= times.length ? times[0] + 1440 - minutes : times[offset] - minutes;
    }

    private String timeLeft(Schedule schedule,
                                    Calendar calendar) {
        // Minutes since midnight, 0 to 1439, in the calendar's zone. Schedule minutes are compared
        // on the same scale.
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                calendar.get(Calendar.MINUTE);
        int[] timeArray = Arrays.stream(schedule.getTimes())
                .mapToInt(ScheduleTime::getMinutes)
                .toArray();
        int timeDifference = nextOffset(timeArray, minutes);
        return formatTime(calendar, timeDifference);
    }

    public String timeLeft(Schedule schedule) {
        // The time is always read in the fixed time zone, not the system one.
        return timeLeft(schedule, Calendar.getInstance(timeZone));
    }

}
