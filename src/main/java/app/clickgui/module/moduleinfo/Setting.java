package app.clickgui.module.moduleinfo;

import java.awt.Color;
import java.util.function.Supplier;

/**
 * Base of every module setting. The click GUI shows a setting only while its condition holds.
 */
public abstract class Setting {
    private final String name;
    /**
     * Defaults to always visible. Each subclass's visibleWhen replaces it.
     */
    protected Supplier<Boolean> visibleCondition = () -> true;

    public Setting(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public boolean isVisible() {
        // Evaluated on every call, so a condition can follow other settings' current values.
        return visibleCondition.get();
    }

    public Color getColor() {
        // Default colour. ColorSetting overrides it.
        return Color.WHITE;
    }

    public abstract SettingType getSettingType();

    public enum SettingType {
        NONE,
        BOOLEAN_OPTION,
        MODE_SETTING,
        MULTI_BOX_SETTING,
        SLIDER_SETTING,
        BIND_SETTING,
        BUTTON_SETTING,
        TEXT_SETTING,
        COLOR_SETTING,
        THEME_SETTING
    }
}
