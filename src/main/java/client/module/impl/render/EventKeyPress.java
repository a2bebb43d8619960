/*
 * Draws a crosshair during the 2D render pass, in first-person view only, in one of two styles
 * picked by the mode setting. The first style draws a ring whose centre drifts off screen centre
 * as the player turns and returns when turning stops, plus an arc over it that tracks attack
 * cooldown. The second draws four short arms whose gap widens while the attack recharges. circleX,
 * circleY, prevPitch and arcAngle keep their values between frames, so each frame builds on the
 * last.
 */
package client.module.impl.render;

import app.Client;
import app.event.CancellableEvent;
import app.RenderEvent;
import app.config.ClientCore;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.module.Events.app2.ModeSetting;
import app.color.presets.palette.ColorPreset;
import app.blur.RectRenderer;
import java.awt.Color;
import net.minecraft.client.MainWindow;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.util.math.MathHelper;

import static app.render.draw.DrawUtil.lerp;
import static app.render.draw.DrawUtil.lerp;

@ModuleInfo(
        name = "Crosshair",
        category = Category.Render

)
public class EventKeyPress extends Module2 {
    /**
     * Selects which of the two drawing branches in onEvent runs; the settings below are shown only
     * when the first mode is active.
     */
    private final ModeSetting mode = new ModeSetting(
            "Мод",
            "Обычный",
            "Обычный",
            "Классический"
    );
    public app.clickgui.module.moduleinfo.app.SliderSetting radius = new app.clickgui.module.moduleinfo.app.SliderSetting("Радиус", 1.0F, 0.1F, 5.0F, 0.1F).visibleWhen(() -> this.mode.isMode("Обычный"));
    private float arcAngle = 0.0F;
    private final BooleanValue dynamic = new BooleanValue("Dynamic", true).visibleWhen(() -> this.mode.isMode("Обычный"));
    private final app.clickgui.module.moduleinfo.app.SliderSetting range = new app.clickgui.module.moduleinfo.app.SliderSetting("Range", 20.0F, 1.0F, 120.0F, 1.0F).visibleWhen(() -> this.mode.isMode("Обычный"));
    private final app.clickgui.module.moduleinfo.app.SliderSetting speed = new app.clickgui.module.moduleinfo.app.SliderSetting("Speed", 2.0F, 1.0F, 20.0F, 1.0F).visibleWhen(() -> this.mode.isMode("Обычный"));
    private final app.clickgui.module.moduleinfo.app.SliderSetting backSpeed = new app.clickgui.module.moduleinfo.app.SliderSetting("BackSpeed", 4.0F, 1.0F, 20.0F, 1.0F).visibleWhen(() -> this.mode.isMode("Обычный"));
    private float circleX;
    private float circleY;
    private float prevPitch;

    private final int shadowColor = Color.BLACK.getRGB(); // Черная тень
    private final int redColor = Color.RED.getRGB();

    public EventKeyPress() {
        this.addSettings(mode, dynamic, range, this.speed, this.backSpeed, radius);
    }
    @Override
    public void onEvent(CancellableEvent event) {
    // Any event other than a 2D render event falls through and draws nothing.
    boolean render2D = event instanceof RenderEvent render && render.isRender2D();
    if (render2D) {
        if (mode.isMode("Обычный")) {
            if (mc.gameSettings.getPointOfView() != PointOfView.FIRST_PERSON)
                return;

            MainWindow mainWindow = mc.getMainWindow();
            float x = mainWindow.getScaledWidth() / 2f;
            float y = mainWindow.getScaledHeight() / 2f;

            float cooldown = mc.player.getCooledAttackStrength(1.0f);
            // Cooldown scales to degrees, for example 0.5 becomes 180, and the clamp keeps it
            // within one full turn.
            final float endAngle = MathHelper.clamp(cooldown * 360.0F, 0.0F, 360.0F);

            // The sign of the yaw change picks the target: yaw falling moves the target to x minus
            // range (centre 427 and range 20 give 407), yaw rising moves it to x plus range, and
            // no change eases it back to x at backSpeed.
            circleX = mc.player.prevRotationYaw - mc.player.getYaw() > 0 ? animate(circleX, x - range.getValue().floatValue(), speed.getValue().floatValue()) : mc.player.prevRotationYaw - mc.player.getYaw() < 0 ? animate(circleX, x + range.getValue().floatValue(), speed.getValue().floatValue()) : animate(circleX, x, backSpeed.getValue().floatValue());
            circleY = prevPitch - mc.player.getPitch(mc.getRenderPartialTicks()) > 0 ? animate(circleY, y - range.getValue().floatValue(), speed.getValue().floatValue()) : prevPitch - mc.player.getPitch(mc.getRenderPartialTicks()) < 0 ? animate(circleY, y + range.getValue().floatValue(), speed.getValue().floatValue()) : animate(circleY, y, backSpeed.getValue().floatValue());
            // Stored after both uses so that the next frame compares pitch against this frame's
            // value.
            prevPitch = mc.player.getPitch(mc.getRenderPartialTicks());

            // The offsets above are still computed, but with dynamic off the ring is pinned to
            // screen centre.
            if (!dynamic.isOn()) {
                circleX = x;
                circleY = y;
            }
            // The target is negative, so the arc is drawn with a negative sweep; arcAngle carries
            // over between frames.
            arcAngle = lerp(arcAngle, -endAngle, 4f);
            ColorPreset style = ClientCore.colorPresets.getStyle();

            if (Client.getInstance().lightTheme) {
                // A full 360 degree ring, white or black depending on the theme, sits under the
                // coloured cooldown arc drawn next.
                RectRenderer.drawArc(circleX, circleY, 0, 360, radius.getValue().floatValue() + 2F, 2.6f, false, Color.WHITE.getRGB());
            } else {
                RectRenderer.drawArc(circleX, circleY, 0, 360, radius.getValue().floatValue() + 2F, 2.6f, false, Color.BLACK.getRGB());
            }
            RectRenderer.drawArc(circleX, circleY, 0, arcAngle, radius.getValue().floatValue() + 2F, 2.6f, false, style.getColor(0));

        }
        if (mode.isMode("Классический")) {
            float x = mc.getMainWindow().getScaledWidth() / 2f;
            float y = mc.getMainWindow().getScaledHeight() / 2f;

            if (mc.gameSettings.getPointOfView() != PointOfView.FIRST_PERSON)
                return;

            // Inverted so that zero means fully charged. For example, a strength of 0.25 gives
            // 0.75, and the gap becomes 2 + 8 × 0.75 = 8.
            float cooldown = 1.0f - mc.player.getCooledAttackStrength(0.0f);

            /**==default crosshairParts==*/
            float thickness = 1.0f;
            float length = 3f;
            float gap = 2f + (8.0f * cooldown);

            /**==default color==*/
            int color = mc.pointedEntity != null ? redColor : Color.WHITE.getRGB();

            // The top arm ends gap pixels above centre; with a gap of 8 and a length of 3 it spans
            // y−11 to y−8. The other three calls mirror it below, left and right, and all four
            // turn red while pointedEntity is set.
            drawBox(x - (thickness / 2), y - gap - length, thickness, length, color);
            drawBox(x - (thickness / 2), y + gap, thickness, length, color);
            drawBox(x - gap - length, y - (thickness / 2), length, thickness, color);
            drawBox(x + gap, y - (thickness / 2), length, thickness, color);
        }
    }
}
    /**
     * Draws the shadow first, 0.5 larger on every side, so the main rectangle covers its middle
     * and leaves a thin dark outline.
     */
    private void drawBox(float x, float y, float w, float h, int hex) {
        // Отрисовываем тень
        RectRenderer.drawRect(x - 0.5f, y - 0.5f, w + 1f, h + 1f, shadowColor);
        // Отрисовываем основной цвет
        RectRenderer.drawRect(x, y, w, h, hex);
    }
}
