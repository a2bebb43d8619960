/*
 * Keeps a color as a packed int, exposed raw by get and as an AWT Color by getColor.
 */
package app.clickgui.module.moduleinfo.app;

import java.awt.Color;
import java.util.function.Supplier;

import app.clickgui.module.moduleinfo.Setting;

public class ColorSetting extends Setting {
    public int color = 0;

    public ColorSetting(String name,int color) {
        super(name);
        this.color = color;
    }

    public int get() {
        return this.color;
    }

    @Override
    public Color getColor() {
        // The one-int Color constructor reads only the RGB bits and sets alpha to 255, so a stored
        // 0x80FF0000 comes back as opaque red.
        return new Color(this.color);
    }

    public ColorSetting visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.COLOR_SETTING;
    }
}
