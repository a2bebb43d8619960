package client.module.impl.render;

import client.event.Event;
import client.event.impl.packet.PacketEvent;
import client.event.impl.render.Render3DEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module;
import app.clickgui.module.ModuleInfo;
import app.module.Events.app2.Mode;
import app.module.Events.app2.ModeSetting;
import client.module.settings.impl.MultiSelectSetting;
import client.module.settings.impl.SliderSetting;
import net.minecraft.network.play.server.ae;

@ModuleInfo(name = "Custom World", category = Category.Render)

public class Vertex extends Module {

    /**
     * Starts at 0 and is never reset, so turning the cycle off and on again resumes from the last
     * offset.
     */
    private long timeOffset = 0;
    public MultiSelectSetting changeOptions = new MultiSelectSetting("Изменять",
            new Mode("Время", false),
            new Mode("Туман", false),
            new Mode("Наркомания", false));
    private ModeSetting timeOfDay = new ModeSetting("Время суток", "Ночь", "День", "Закат", "Рассвет", "Ночь", "Полночь", "Полдень").setCondition(() -> changeOptions.isSelected(0));

    public SliderSetting fogDistance = new SliderSetting("Дальность тумана", 4f, 1.1f, 30f, 0.01f).setCondition(() -> changeOptions.isSelected(1));
    public SliderSetting drugSpeed = new SliderSetting("Скорость наркоманий", 100f, 100f, 1000f, 10f).setCondition(() -> changeOptions.isSelected(2));


    public Vertex() {
        addSettings(changeOptions, timeOfDay, fogDistance, drugSpeed);
    }

    @Override
    public void onEvent(Event event) {
        // Drop incoming time packets so the server does not override the chosen time
        if (event instanceof PacketEvent eventPacket && (eventPacket).isIncoming() && eventPacket.getPacket() instanceof ae) {
            // Packets are only dropped while the time option is selected. With only the cycling
            // option on, they still arrive.
            if (changeOptions.isSelected(0)) {
                eventPacket.setCancelled(true);
            }
        }
        if (event instanceof Render3DEvent) {
            if (changeOptions.isSelected(0)) {
                // Stays 0 if the selected name matches none of the cases below.
                float time = 0.0f;
                switch (timeOfDay.get()) {
                    case "День" -> time = 1000.0f;
                    case "Закат" -> time = 12000.0f;
                    case "Рассвет" -> time = 23000.0f;
                    case "Ночь" -> time = 13000.0f;
                    case "Полночь" -> time = 18000.0f;
                    case "Полдень" -> time = 6000.0f;
                }
                mc.world.瘟疫((long) time);
            }
            // If both options are selected, this call comes after the fixed-time call in the same
            // frame.
            if (changeOptions.isSelected(2)) {
                // Advance the time on every frame to cycle through day and night
                mc.world.瘟疫(this.timeOffset);
                // Grows by the slider value every frame. For example, at 100 per frame, 240 frames
                // add 24000.
                timeOffset += drugSpeed.getValue().longValue();
            }
        }
    }

    float elapsed;
}
