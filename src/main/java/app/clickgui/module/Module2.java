package app.clickgui.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.blur.Color2;
import app.event.CancellableEvent;
import app.render.draw.DrawUtil;
import app.timing.GameAccess;

/**
 * Base of every module. Name and category come from the class's @ModuleInfo; the module manager
 * creates one instance of each module class.
 */
public class Module2 implements GameAccess {
    public String name;
    public Category category;
    public int bind;
    public boolean enabled;
    /**
     * Expanded in the click GUI.
     */
    public boolean expanded;
    public float animation;
    private final List<app.clickgui.module.moduleinfo.Setting> settings = new ArrayList<>();

    public Module2() {
        ModuleInfo info = getClass().getAnnotation(ModuleInfo.class);
        this.name = info.name();
        this.category = info.category();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    public void setEnabled(boolean enabled) {
        // Returning on an unchanged state keeps onEnable and onDisable from firing twice.
        if (this.enabled == enabled)
            return;
        // The flag is set before the hook runs, so hooks already see the new state.
        this.enabled = enabled;
        if (enabled)
            onEnable();
        else
            onDisable();
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    public void addSettings(app.clickgui.module.moduleinfo.Setting... settings) {
        this.settings.addAll(Arrays.asList(settings));
    }

    public void addSetting(app.clickgui.module.moduleinfo.Setting setting) {
        settings.add(setting);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<app.clickgui.module.moduleinfo.Setting> getSettings() {
        return settings;
    }

    /**
     * Called by the dispatcher for every event while the module is enabled.
     */
    public void handleEvent(CancellableEvent event) {
        onEvent(event);
    }

    public void onEvent(CancellableEvent event) {
    }

    /**
     * Moves current toward target by a frame-rate scaled step (DrawUtil.lerp).
     */
    public static float animate(float current, float target, float speed) {
        return DrawUtil.lerp(current, target, speed);
    }

    public int interpolateColor(int color1, int color2, double fraction) {
        // The fraction is narrowed to float before interpolating.
        return Color2.interpolate(color1, color2, (float) fraction);
    }
}
