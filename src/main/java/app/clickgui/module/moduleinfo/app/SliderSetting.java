/*
 * Holds a float bounded by a fixed min and max, with an increment that is stored and read back but
 * never applied to the value here.
 */
package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import net.minecraft.util.math.MathHelper;
import app.clickgui.module.moduleinfo.Setting;

public class SliderSetting extends Setting {
    private float value;
    private final float min, max, increment;

    public SliderSetting(String name, float value, float min, float max, float increment) {
        super(name);
        // The starting value is kept unclamped, but getValue clamps on every read, so 15 with
        // range 0 to 10 reads as 10.
        this.value = value;
        this.min = min;
        this.max = max;
        this.increment = increment;
    }

    public SliderSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    public Number getValue() {
        // The clamped float comes back boxed as a Float.
        return MathHelper.clamp(value, getMin(), getMax());
    }

    public void setValue(float value) {
        this.value = MathHelper.clamp(value, getMin(), getMax());
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.SLIDER_SETTING;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getIncrement() {
        return increment;
    }
}
