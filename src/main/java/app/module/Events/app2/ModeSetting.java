/*
 * A setting that picks one string from a fixed list of modes and stores only its position. The
 * constructor and setMode look names up by exact equals, and get turns the index back into a name.
 */
package app.module.Events.app2;

import app.clickgui.module.moduleinfo.Setting;
import java.util.Arrays;
import java.util.function.Supplier;

public class ModeSetting extends Setting {
    private int index;
    public String[] modes;

    public ModeSetting(String name, String current, String... modes) {
        super(name);
        this.modes = modes;
        // An unknown name gives -1, which get reads as the first mode; for example, modes {A,B}
        // with current C gives index -1, and get returns A.
        this.index = Arrays.asList(modes).indexOf(current);
    }

    public boolean isMode(String mode) {
        // Case-sensitive, and it runs on the resolved name, so an out-of-range index matches the
        // first mode.
        return this.get().equals(mode);
    }

    /**
     * With an empty mode list, modes[0] throws, and the catch returns the literal "ERROR".
     */
    public String get() {
        try {
            // an index outside the modes falls back to the first mode
            if (this.index < 0 || this.index >= this.modes.length)
                return this.modes[0];
            return this.modes[this.index];
        } catch (ArrayIndexOutOfBoundsException exc) {
            return "ERROR";
        }
    }

    public void setMode(String mode) {
        this.index = Arrays.asList(this.modes).indexOf(mode);
    }

    public ModeSetting setCondition(Supplier<Boolean> bool) {
        this.visibleCondition = bool;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.MODE_SETTING;
    }

    public int getIndex() {
        return this.index;
    }

    public String[] getModes() {
        return this.modes;
    }

    /**
     * Stores any int unchecked; get handles values out of range.
     */
    public void setIndex(int index) {
        this.index = index;
    }

}
