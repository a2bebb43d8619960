package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.color.presets.palette.ColorPreset;
import app.clickgui.module.moduleinfo.Setting;

/**
 * Theme setting whose module reference comes only from the public field; the constructor never
 * assigns it.
 */
public class ThemeSetting extends Setting {

    public ColorPreset module;

    public ThemeSetting(String name) {
        super(name);
    }

    /**
     * Returns null until the public module field has been assigned.
     */
    public ColorPreset getModule() {
        return module;
    }

    public ThemeSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.THEME_SETTING;
    }
}
