package app.items.app.module.app.app;

public class ArmorHud extends Module {
    @Override
    public String getName() {
        return "Тайный торговец";
    }
    @Override
    public ModuleCategory[] getPages() {
        // Built fresh per call, so edits by one caller never reach later calls.
        return new ModuleCategory[]{ModuleCategory.FOUR, ModuleCategory.FIVE, ModuleCategory.EIGHT, ModuleCategory.ELEVEN, ModuleCategory.FOURTEEN,
                ModuleCategory.SEVENTEEN, ModuleCategory.TWENTY, ModuleCategory.TWENTY_THREE};
    }
}
