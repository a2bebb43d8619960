package hud;

import app.event.CancellableEvent;
import app.module.Category;
import app.clickgui.module.Module2;
import app.module.ModuleInfo;
import app.module.settings.types.BooleanSetting;
import app.module.settings.types.NumberSetting;

@ModuleInfo(name = "ClickGui", category = Category.Render)
public class ClickGuiModule extends Module2{
    public ClickGuiModule() {
        // Field initializers run before this constructor body, so these settings already exist
        // when registered.
        addSettings(blurSetting, glowSetting, strengthSetting);
    }

    @Override
    protected void onEnable() {
        super.onEnable();
        // super.onEnable runs first, then the module switches itself straight back off, so it
        // never stays enabled.
        setEnabled(false);
    }

    public BooleanSetting blurSetting = new BooleanSetting("Размытие", true);
    public BooleanSetting soundsSetting = new BooleanSetting("Звуки при наводке", true);
    /**
     * The lambda reads soundsSetting, which is declared above, so it is initialized by the time
     * this line runs.
     */
    public final NumberSetting volumeSetting = new NumberSetting("Громкость", 1f, 1, 100, 0.05f)
            .onChange(()-> soundsSetting.get());
    public NumberSetting strengthSetting = new NumberSetting("Сила размытия",15,5,20,1).onChange(()-> blurSetting.get());
    public BooleanSetting glowSetting = new BooleanSetting("Свечение", false);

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
