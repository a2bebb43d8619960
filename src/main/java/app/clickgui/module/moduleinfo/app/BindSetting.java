/*
 * Stores a key code for one settings entry, starting from the constructor's default and changed
 * only through setKey, with no range check on the int.
 */
package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.clickgui.module.moduleinfo.Setting;

public class BindSetting extends Setting {

    private int key;

    public BindSetting(String name, int defaultKey) {
        super(name);
        this.key = defaultKey;
    }

    /**
     * Returns this same instance so the condition can be chained onto construction.
     */
    public BindSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.BIND_SETTING;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
