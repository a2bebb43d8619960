/*
 * Defines the render-category ClickGui module as a holder of GUI options (blur, glow, blur
 * strength, hover sounds and volume), registered in that order by the constructor; enabling it
 * switches it straight back off.
 */
package hud;

import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;

@ModuleInfo(name = "ClickGui", category = Category.Render)
public class ClickGuiModule extends Module2{
    public ClickGuiModule() {
        // Field initializers run before the constructor body, so each setting passed here is
        // already built even though the fields are declared below.
        addSettings(blurSetting, glowSetting, strengthSetting, soundsSetting, volumeSetting);
    }

    @Override
    protected void onEnable() {
        super.onEnable();
        setEnabled(false);
    }

    public BooleanValue blurSetting = new BooleanValue("Размытие", true);
    public BooleanValue soundsSetting = new BooleanValue("Звуки при наводке", true);
    /**
     * The lambda is checked again on each visibility test, so this slider shows only while the
     * sounds toggle is on; the strength slider below follows the blur toggle the same way.
     */
    public final app.clickgui.module.moduleinfo.app.SliderSetting volumeSetting = new app.clickgui.module.moduleinfo.app.SliderSetting("Громкость", 1f, 1, 100, 0.05f)
            .visibleWhen(()-> soundsSetting.isOn());
    public app.clickgui.module.moduleinfo.app.SliderSetting strengthSetting = new app.clickgui.module.moduleinfo.app.SliderSetting("Сила размытия",15,5,20,1).visibleWhen(()-> blurSetting.isOn());
    public BooleanValue glowSetting = new BooleanValue("Свечение", false);

    public String getOpenLabel() {
        // constant comparison, always yields "moduleopen"
        switch ("Пузырьки"){
            case "Пузырьки" -> {
                return "moduleopen";
            }
        }
        return "";
    }

    @Override
    public void onEvent(CancellableEvent event) {

    }
}
