/*
 * Draws two draggable HUD panels on each 2D render pass: one lists each schedule with the time
 * until its next occurrence, and the other lists the entries of the shared static staff list.
 * onEvent first eases the cursor fade, then calls onRender for the schedule panel and render for
 * the staff panel. Each panel measures its content while drawing and keeps the size in fields, so
 * the size it uses comes from the previous frame. Both panels write that size back to their
 * DraggablePanel. Schedule times are minutes of the day in a fixed time zone, sorted and searched
 * to find the next one.
 */
package app.module.impl.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.util.text.ITextComponent;

import app.Client;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.config.ClientCore;
import app.event.CancellableEvent;
import app.items.app2.core.app2.Schedule;
import app.items.app2.core.app2.ScheduleTime;
import app.render.draw.Animation;
import app.render.draw.DrawUtil;
import app.render.draw.Easing;
import app.util.TextUtil;
import app.util.font.Fonts;
import app.blur.Color2;
import app.blur.GlStateStack;
import app.blur.RectRenderer;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
    /**
     * The label is appended straight after a staff name; NONE adds nothing, and only VANISHED has
     * a visible label.
     */
    public enum Status {NONE("", -1), VANISHED("V", Color2.rgba(254, 68, 68, 255));

        public final String label;
        public final int color;
        Status(String label, int color) {this.label = label;this.color = color;}

    }
	/**
	 * Size of the schedule panel measured on the previous frame; both are zero until the first
	 * frame has run.
	 */
	float width;
	float height;
	
	Entity target = null;
	
	private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
	
	/**
	 * All schedule countdowns use this zone, whatever the machine's local clock is set to.
	 */
	final TimeZone timeZone = TimeZone.getTimeZone("Europe/Moscow");
	
	public void onRender(RenderEvent eventRender) {
		
		// A fresh stack is used, so the text is drawn without any transform from the event.
		MatrixStack matrixStack = new MatrixStack();
		float posX = schedulesPanel.getX();
		float posY = schedulesPanel.getY();
		
		float fontSize = 6.5F;
		float padding = 5F;

		
		RectRenderer.drawRoundedRect(posX , posY, width+1, height, 10, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
		RectRenderer.drawRoundedRect(posX, posY, width +1, height, 4F, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
		
		// Eases toward 1 for the light theme and 0 for the dark one; text and background blend
		// between white and black in opposite directions, so they always contrast.
		themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
		int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(),  themeAnimation.getValue()); 
		int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(),  themeAnimation.getValue());
		RectRenderer.drawRect(posX, posY, width +1, height, 4F, backgroundColor);
		
		GlStateStack.push();
		// Clips the rows to the size measured on the previous frame.
		GlStateStack.scissor(posX, posY, width, height);
		Fonts.fonts[14].drawCenteredString(matrixStack, TextUtil.gradient("RWSchedules", Color2.getColor(0), Color2.getColor(90)),
		posX + width / 2.0F, posY + padding + 0.5F, Color2.getColor(0));

		// The header takes 6.5 + 2 × 5 = 16.5 units, and 3 more are added, so the first row starts
		// 19.5 below the top.
		posY += fontSize + padding * 2.0F;
		// The width starts at the title width plus 10, so the panel is never narrower than its
		// title.
		float maxWidth = Fonts.fonts[14].getStringWidth("RWSchedules") + padding * 2.0F;
		// Starts at 16.5, which does not include the extra 3 added to posY.
		float localHeight = fontSize + padding * 2.0F;
		posY += 3;
		for (Schedule schedule : schedules) {
			String nameText = schedule.getName();
			String timeString = timeLeft(schedule);

			float nameWidth = Fonts.fonts[14].getStringWidth(nameText);
			float timeWidth = Fonts.fonts[14].getStringWidth(timeString);
			// The widest row sets the next frame's width: name width + time width + 15.
			float localWidth = nameWidth + timeWidth + padding * 3.0F;
			Fonts.fonts[14].drawString(matrixStack, nameText, posX + padding, posY, textColor);	
            // The time is right-aligned against the previous frame's width, so a row that grows
            // wider is only fully placed on the following frame.
            Fonts.fonts[14].drawText(matrixStack, TextUtil.gradient(timeString, Color2.getColor(0), Color2.getColor(90)), posX + width - padding - timeWidth + 4, 
            posY, Color2.getColor(0));

			if (localWidth > maxWidth) {
				maxWidth = localWidth;
			}

			// Each row adds 11.5; for example, three schedules give a height of 16.5 + 3 × 11.5 =
			// 51.
			posY += fontSize + padding;
			localHeight += fontSize + padding;
		}
		GlStateStack.unset();
	    GlStateStack.pop();
		
		// The width has a floor of 80, so short content still gives a panel of usable size.
		this.width = Math.max(maxWidth, 80.0F);
		this.height = localHeight;
		

		double visibility = cursorAnimation.getValue();
		// The panel counts as flipped when its left edge is past the middle of the screen; the
		// mirrored image is then drawn at the right edge. posY here is already below the last row.
		boolean isFlip = (posX > window.getScaledWidth() / 2.F);
		if (!isFlip) {
			if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
				RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), posX - 0, posY - 75, 25, 25,
				Color2.withAlpha(Color.WHITE.getRGB(), visibility));
			}
		} else if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
			RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), (posX + width) - 25, posY - 75, 25, 25,
			Color2.withAlpha(Color.WHITE.getRGB(), visibility));
		}
			
			// Writing the size back keeps the panel's drag area matched to what was drawn.
			schedulesPanel.setWidth(width);
			schedulesPanel.setHeight(height);
	}

    // Formats a span of minutes as hours, minutes and the seconds left in the current minute.
    private String formatTime(Calendar calendar, int minutes) {
        // Calendar.SECOND is 0–59, so this is 59 at the start of a minute and 0 at its end.
        int secondsLeft = 59 - calendar.get(Calendar.SECOND);
        // The seconds count down the current minute, so one whole minute is taken off before the
        // hours are split off. For example, 125 minutes at second 20 gives 2 hours, 4 minutes, 39
        // seconds, and 120 minutes gives 1 hour, 59 minutes.
        if (minutes > 0) {
            --minutes;
        }
        int hours = minutes / 60;
        minutes %= 60;
        // Hours, minutes and seconds are each followed by their unit suffix.
        return hours + "\u0447 " + minutes + "\u043c " + secondsLeft + "\u0441";

    }

    // Minutes until the next time in the sorted array, wrapping over to the next day.
    private int nextOffset(int[] times, int minutes) {
        // Needs a sorted array with at least one time; an empty array makes times[0] throw below.
        // A miss returns -(insertion point) - 1, which is turned back into the index of the first
        // later time.
        int offset = Arrays.binarySearch(times, minutes);
        if (offset < 0) {
            offset = -offset - 1;
        }
        // When every time has passed, the count wraps to the first time tomorrow. For example,
        // times {600, 1200} at minute 1300 give 600 + 1440 - 1300 = 740. An exact match gives 0.
        return offset >= times.length ? times[0] + 1440 - minutes : times[offset] - minutes;
    }

    private String timeLeft(Schedule schedule,
                                    Calendar calendar) {
        // Minutes since midnight, from 0 to 1439.
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                calendar.get(Calendar.MINUTE);
        // Sorted so that the binary search in nextOffset works; duplicate times are harmless.
        int[] timeArray = Arrays.stream(schedule.getTimes())
                .mapToInt(ScheduleTime::getMinutes)
                .sorted().toArray();
        int timeDifference = nextOffset(timeArray, minutes);
        return formatTime(calendar, timeDifference);
    }

    public String timeLeft(Schedule schedule) {
        // A new Calendar is made on each call, so every row reads the current time.
        return timeLeft(schedule, Calendar.getInstance(timeZone));
    }


    /**
     * Shared by both panels, so both change colour together.
     */
    public final Animation themeAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Fades the cursor image in while the chat screen is open.
     */
    public final Animation cursorAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Both panels are looked up by key once, when the module is built; their positions place the
     * drawing and their sizes are set after each frame.
     */
    final DraggablePanel schedulesPanel = PanelStorage.panels.get("RWSchedules"), staffPanel = PanelStorage.panels.get("StaffList-new");
    /**
     * The RW schedules, as the Hud keeps them (sorted there, widest name first, when its RWSchedules element is on).
     */
    final Iterable<Schedule> schedules = () -> ClientCore.moduleManager.theme.rwSchedules.getSchedules().iterator();

    /**
     * On the 2D overlay pass, draws the RW schedules and the staff list.
     */
    @Override
    public void onEvent(CancellableEvent event) {
        // Only the 2D overlay pass draws; the schedule panel is drawn before the staff panel.
        if (event instanceof RenderEvent e && e.isRender2D()) {
            // The target is set before drawing, so both panels read this frame's fade value.
            cursorAnimation.animate(mc.currentScreen instanceof ChatScreen ? 1 : 0);
            onRender(e);
            render(e.stack);
        }
    }

    List<Module2> elements = new ArrayList();
    /**
     * Static and shared; render reads it on every frame.
     */
    public static final List<Staff> staffs = new ArrayList();
    /**
     * Number of rows drawn on the previous frame; it sets this frame's target height.
     */
    private int staffCount = 0;
    private float animatedHeight = 0.0F;
    private float animatedWidth = 0.0F;
    private float contentWidth = 0.0F;

    /**
     * Appends every module outside the Render category to the existing list, then sorts it by name
     * width, widest first.
     */
    private void collectElements() {
        for (Module2 function : ClientCore.moduleManager.getModules()) {
            if (function.category == Category.Render) {
                continue;
            }

            this.elements.add(function);
        }

        this.elements.sort((f1, f2) -> {
            return Float.compare(Fonts.fonts[14].getStringWidth(f2.name), Fonts.fonts[14].getStringWidth(f1.name));
        });
    }

    public void render(MatrixStack matrixStack) {
        float posX = this.staffPanel.getX();
        float posY = this.staffPanel.getY();
        int roundDegree = 4;
        int headerHeight = 14;
        // Adds 10 of padding to the widest row, with a floor of 65.
        float width = Math.max(this.contentWidth + 10.0F, 65.0F);
        int padding = 5;
        int offset = 10;
        int firstColor = Color2.getColor(0.0F);
        int secondColor = Color2.getColor(90.0F);
        // Each row is 10 high; for example, four staff give a target height of 40.
        float height = this.staffCount * offset;
        // Both sizes are moved from their current values toward the targets on each frame, so
        // changes slide instead of jumping.
        this.animatedHeight = DrawUtil.lerp(this.animatedHeight, height, 10.0F);
        this.animatedWidth = DrawUtil.lerp(this.animatedWidth, width, 10.0F);
        this.themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
        int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), this.themeAnimation.getValue());
        int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), this.themeAnimation.getValue());
        RectRenderer.drawShadow(posX, posY, this.animatedWidth, headerHeight + this.animatedHeight + padding / 2.0F, 10, firstColor, secondColor, Color2.getColor(180.0F), Color2.getColor(360.0F));
        RectRenderer.drawRoundedRect(posX, posY, this.animatedWidth, this.animatedHeight + headerHeight + 2.5F, roundDegree - 1, firstColor, secondColor, Color2.getColor(180.0F), Color2.getColor(360.0F));
        // The header rounds one pair of corners and the body below it (at 230) rounds the other
        // pair, so together they look like one rounded box.
        RectRenderer.drawRoundedRect(posX, posY, this.animatedWidth, headerHeight, new Vector4f(roundDegree, 0.0F, roundDegree, 0.0F), backgroundColor);
        Fonts.fonts[14].drawCenteredString(matrixStack, TextUtil.gradient("Staff-List", firstColor, secondColor), posX + this.animatedWidth / 2.0F, posY + 5.5F, firstColor);
        boolean isFlip = posX > this.window.getScaledWidth() / 2.0F;
        RectRenderer.drawRoundedRect(posX, posY + headerHeight, this.animatedWidth, this.animatedHeight + padding / 2.0F, new Vector4f(0.0F, roundDegree, 0.0F, roundDegree), backgroundColor);
        double visibility = this.cursorAnimation.getValue();
        // The cursor image is drawn on the side of the panel facing the screen centre
        if (!isFlip) {
            if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), posX + 0.0F, posY + 3.0F, 25.0F, 25.0F, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
            }
        } else if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
            RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), posX + 40.0F, posY + 3.0F, 25.0F, 25.0F, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
        }

        int index = 0;
        // Clip the staff rows to the panel area
        GlStateStack.push();
        // Clips to the animated size, so rows past the edge stay hidden while the panel grows.
        GlStateStack.scissor(posX, posY, this.animatedWidth, headerHeight + this.animatedHeight + padding / 2.0F);
        if (!this.staffs.isEmpty()) {
            for (Staff staff : this.staffs) {
                String name = staff.getName();
                ITextComponent prefix = staff.getPrefix();
                String status = staff.getStatus().label;
                // Row y is posY + 14 + 5 + index × 10.
                Fonts.fonts[12].drawText(matrixStack, prefix, posX + padding, posY + headerHeight + padding + index * offset, textColor);
                // The name and status start where the prefix text ends.
                Fonts.fonts[12].drawString(matrixStack, name + status, posX + padding + Fonts.fonts[12].getStringWidth(prefix.getString()), posY + headerHeight + padding + index * offset, textColor);
                // The widest row's width is kept; it sizes the panel on the next frame.
                this.contentWidth = Math.max(index == 0 ? 0.0F : this.contentWidth, Fonts.fonts[12].getStringWidth(prefix.getString() + name + status));
                ++index;
            }
        } else {
            // An empty list resets the width, so the panel shrinks back to its 65 floor.
            this.contentWidth = 0.0F;
        }

        GlStateStack.unset();
        GlStateStack.pop();
        // Saved for the next frame's height target.
        this.staffCount = index;
        this.staffPanel.setWidth(this.animatedWidth);
        // Three units are added to cover the header's edge below the body.
        this.staffPanel.setHeight(this.animatedHeight + headerHeight + 3.0F);
    }

    /**
     * Holds one staff-list row. equals and hashCode compare the same four fields, so equal entries
     * share a hash.
     */
    public static class Staff {
        ITextComponent prefix;
        String name;
        boolean isSpec;
        Status status;

        public Staff(ITextComponent prefix, String name, boolean isSpec, Status status) {
            this.prefix = prefix;
            this.name = name;
            this.isSpec = isSpec;
            this.status = status;
        }

        public ITextComponent getPrefix() {
            return this.prefix;
        }

        public String getName() {
            return this.name;
        }

        public boolean isSpec() {
            return this.isSpec;
        }

        public Status getStatus() {
            return this.status;
        }

        public void setPrefix(ITextComponent prefix) {
            this.prefix = prefix;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpec(boolean isSpec) {
            this.isSpec = isSpec;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Staff)) {
                return false;
            } else {
                Staff other = (Staff)o;
                // canEqual lets a subclass refuse equality, so the comparison holds both ways.
                // Null fields only equal null.
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.isSpec() != other.isSpec()) {
                    return false;
                } else {
                    label47: {
                        Object this$prefix = this.getPrefix();
                        Object other$prefix = other.getPrefix();
                        if (this$prefix == null) {
                            if (other$prefix == null) {
                                break label47;
                            }
                        } else if (this$prefix.equals(other$prefix)) {
                            break label47;
                        }

                        return false;
                    }

                    Object this$name = this.getName();
                    Object other$name = other.getName();
                    if (this$name == null) {
                        if (other$name != null) {
                            return false;
                        }
                    } else if (!this$name.equals(other$name)) {
                        return false;
                    }

                    Object this$status = this.getStatus();
                    Object other$status = other.getStatus();
                    if (this$status == null) {
                        if (other$status != null) {
                            return false;
                        }
                    } else if (!this$status.equals(other$status)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof Staff;
        }

        @Override
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isSpec() ? 79 : 97);
            Object $prefix = this.getPrefix();
            result = result * PRIME + ($prefix == null ? 43 : $prefix.hashCode());
            Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            Object $status = this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "HUD2.Staff(prefix=" + this.getPrefix() + ", name=" + this.getName() + ", isSpec=" + this.isSpec() + ", status=" + this.getStatus() + ")";
        }
    }
}
