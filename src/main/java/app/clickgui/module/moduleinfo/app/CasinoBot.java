package app.clickgui.module.moduleinfo.app;

import java.util.function.Supplier;

import app.clickgui.module.moduleinfo.ModuleInfo;

public class CasinoBot extends ModuleInfo {

    /**
     * Public and returned by get as-is, so it may be null if constructed with null.
     */
    public String text;

    public CasinoBot(String name, String text) {
        super(name);
        this.text = text;
    }

    public String get() {
        return text;
    }

    public CasinoBot visibleWhen(Supplier<Boolean> condition) {
        this.visibleCondition = condition;
        return this;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.TEXT_SETTING;
    }
}
