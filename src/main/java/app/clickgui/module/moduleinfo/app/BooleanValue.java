/*
 * Holds one on/off flag for a settings entry, with an optional description and a public animation
 * float kept beside it. The flag is changed by toggle or setOn and read with isOn.
 */
package app.clickgui.module.moduleinfo.app;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.clickgui.module.moduleinfo.Setting;

public class BooleanValue extends Setting {

    private boolean value;
    private String description;
    public float animation;

    public BooleanValue(String name, boolean value) {
        super(name);
        this.value = value;
    }

    /**
     * Only this constructor sets the description; after the two-argument one, getDescription
     * returns null.
     */
    public BooleanValue(String name, String desc, boolean value) {
        super(name);
        this.value = value;
        this.description = desc;
    }

    public String getDescription() {
        return description;
    }

    public boolean isOn() {
        return value;
    }

    public void toggle() {
        this.value = !value;
    }

    public void setOn(boolean value) {
        this.value = value;
    }

    public BooleanValue visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.BOOLEAN_OPTION;
    }

    /**
     * Wraps this value alone in a fixed-size one-element list.
     */
    public List<BooleanValue> getOptions() {
        return Arrays.asList(this);
    }
}
