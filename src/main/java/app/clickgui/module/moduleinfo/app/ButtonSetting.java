/*
 * Pairs a settings entry name with a Runnable that getAction hands out; the action is never run
 * here, and setAction can replace it after construction.
 */
package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.clickgui.module.moduleinfo.Setting;

public class ButtonSetting extends Setting {

    private Runnable action;

    public ButtonSetting(String name, Runnable run) {
        super(name);
        action = run;
    }

    public ButtonSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.BUTTON_SETTING;
    }

    /**
     * Returns null if null was passed in.
     */
    public Runnable getAction() {
        return action;
    }

    public void setAction(Runnable run) {
        action = run;
    }
}
