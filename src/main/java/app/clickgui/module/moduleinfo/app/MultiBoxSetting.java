/*
 * Groups several BooleanValue options under one settings entry, each keeping its own flag and
 * reachable by position or by name. Name lookups ignore case and take the first match; get and
 * getSelectedOptions report the options that are on, as text or as a list.
 */
package app.clickgui.module.moduleinfo.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import app.clickgui.module.moduleinfo.Setting;

public class MultiBoxSetting extends Setting {
    public List<BooleanValue> options;
    public int index;
    public float animation;

    public MultiBoxSetting(String name, BooleanValue... options) {
        super(name);
        // List.of copies the varargs into an immutable list and throws on a null element; the
        // BooleanValue objects themselves stay shared with the caller.
        this.options = List.of(options);
    }

    public boolean isOptionOn(String name) {
        // A name with no match makes requireNonNull throw NullPointerException rather than
        // returning false.
        return Objects.requireNonNull(options.stream().filter(option -> option.getName().equalsIgnoreCase(name)).findFirst().orElse(null)).isOn();
    }

    public void setOptionOn(String name, boolean value) {
        Objects.requireNonNull(options.stream()
                .filter(option -> option.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null))
                .setOn(value);
    }

    public List<BooleanValue> getSelectedOptions() {
        return options.stream().filter(BooleanValue::isOn).collect(Collectors.toList());
    }

    public String get() {
        List<String> includedOptions = new ArrayList<>();
        for (BooleanValue option : this.options) {
            if (option.isOn()) {
                includedOptions.add(option.getName());
            }
        }
        // With options A and C on this gives "A, C"; with none on it gives an empty string.
        return String.join(", ", includedOptions);
    }

    /**
     * An index outside 0 to size minus one throws IndexOutOfBoundsException from the list.
     */
    public void setOptionOn(int index, boolean value) {
        options.get(index).setOn(value);
    }

    public boolean isOptionOn(int index) {
        return options.get(index).isOn();
    }

    public MultiBoxSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    public List<BooleanValue> getOptions() {
        return options;
    }

    // State of the option at the current index; false when the index is out of range.
    public boolean isActive() {
        return index >= 0 && index < options.size() ? options.get(index).isOn() : false;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.MULTI_BOX_SETTING;
    }
}
