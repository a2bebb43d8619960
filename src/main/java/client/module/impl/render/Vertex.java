/*
 * Client-side render module that changes how the world looks, driven by a three-flag multi-box.
 * While the first flag is on, incoming server time update packets are cancelled. On each 3D render
 * pass, the world's day time is then set either from a named preset or from a running counter. The
 * fog distance is only held as a setting here.
 */
package client.module.impl.render;

import app.event.CancellableEvent;
import app.event.app2.events.PacketEvent;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.module.Events.app2.ModeSetting;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import net.minecraft.network.play.server.SUpdateTimePacket;

@ModuleInfo(name = "Custom World", category = Category.Render)

public class Vertex extends Module2 {

    /**
     * Running day-time counter for the third flag; it starts at 0, grows by the speed slider each
     * 3D frame and is never reset here.
     */
    private long timeOffset = 0;
    public MultiBoxSetting changeOptions = new MultiBoxSetting("Изменять",
            new BooleanValue("Время", false),
            new BooleanValue("Туман", false),
            new BooleanValue("Наркомания", false));
    /**
     * Shown only while the first flag is on; the default is the preset that is also listed fourth.
     */
    private ModeSetting timeOfDay = new ModeSetting("Время суток", "Ночь", "День", "Закат", "Рассвет", "Ночь", "Полночь", "Полдень").setCondition(() -> changeOptions.isOptionOn(0));

    public app.clickgui.module.moduleinfo.app.SliderSetting fogDistance = new app.clickgui.module.moduleinfo.app.SliderSetting("Дальность тумана", 4f, 1.1f, 30f, 0.01f).visibleWhen(() -> changeOptions.isOptionOn(1));
    public app.clickgui.module.moduleinfo.app.SliderSetting drugSpeed = new app.clickgui.module.moduleinfo.app.SliderSetting("Скорость наркоманий", 100f, 100f, 1000f, 10f).visibleWhen(() -> changeOptions.isOptionOn(2));


    public Vertex() {
        addSettings(changeOptions, timeOfDay, fogDistance, drugSpeed);
    }

    @Override
    public void onEvent(CancellableEvent event) {
        // Drop incoming time packets so the server does not override the chosen time
        if (event instanceof PacketEvent eventPacket && (eventPacket).isReceive() && eventPacket.getPacket() instanceof SUpdateTimePacket) {
            if (changeOptions.isOptionOn(0)) {
                eventPacket.setCancelled(true);
            }
        }
        if (event instanceof RenderEvent render && render.isRender3D()) {
            if (changeOptions.isOptionOn(0)) {
                // A preset that matches no case leaves the time at 0.
                float time = 0.0f;
                switch (timeOfDay.get()) {
                    case "День" -> time = 1000.0f;
                    case "Закат" -> time = 12000.0f;
                    case "Рассвет" -> time = 23000.0f;
                    case "Ночь" -> time = 13000.0f;
                    case "Полночь" -> time = 18000.0f;
                    case "Полдень" -> time = 6000.0f;
                }
                mc.world.setDayTime((long) time);
            }
            // Runs after the preset, so when both flags are on this write wins for the frame; at
            // speed 100 the frames set 0, 100, 200 and so on.
            if (changeOptions.isOptionOn(2)) {
                // Advance the time on every frame to cycle through day and night
                mc.world.setDayTime(this.timeOffset);
                timeOffset += drugSpeed.getValue().longValue();
            }
        }
    }

    float elapsed;
}
