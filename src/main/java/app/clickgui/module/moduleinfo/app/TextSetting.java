/*
 * Holds a string for a settings entry in a public field that get returns as is, so outside code
 * may replace it directly without any check.
 */
package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.clickgui.module.moduleinfo.Setting;

public class TextSetting extends Setting {

    public String text;

    public TextSetting(String name, String text) {
        super(name);
        this.text = text;
    }

    public String get() {
        return text;
    }

    public TextSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.TEXT_SETTING;
    }
}
