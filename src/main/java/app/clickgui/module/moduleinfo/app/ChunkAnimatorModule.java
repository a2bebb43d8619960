package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.color.presets.palette.ColorPreset;
import app.clickgui.module.moduleinfo.ModuleInfo;

/**
 * Theme setting whose module reference comes only from the public field; the constructor never
 * assigns it.
 */
public class ChunkAnimatorModule extends ModuleInfo {

    public ColorPreset module;

    public ChunkAnimatorModule(String name) {
        super(name);
    }

    /**
     * Returns null until the public module field has been assigned.
     */
    public ColorPreset getModule() {
        return module;
    }

    public ChunkAnimatorModule visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.THEME_SETTING;
    }
}
