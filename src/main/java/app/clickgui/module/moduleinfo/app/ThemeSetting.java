package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.color.presets.palette.ColorPreset;
import app.clickgui.module.moduleinfo.Setting;

/**
 * Theme setting whose preset comes only from the public field; the constructor never
 * assigns it.
 */
public class ThemeSetting extends Setting {

    /**
     * Public and mutable. Anything holding the setting can swap the preset directly.
     */
    public ColorPreset preset;

    public ThemeSetting(String name) {
        super(name);
    }

    /**
     * Returns null until the public preset field has been assigned.
     */
    public ColorPreset getPreset() {
        return preset;
    }

    /**
     * Returns this, so it chains after the constructor.
     */
    public ThemeSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.THEME_SETTING;
    }
}
