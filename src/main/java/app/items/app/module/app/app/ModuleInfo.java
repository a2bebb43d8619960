package app.items.app.module.app.app;

public class ModuleInfo extends Module {
    @Override
    public String getName() {
        return "Состязание";
    }
    @Override
    public ModuleCategory[] getPages() {
        // Each call builds a new array, so a caller editing it never alters later results.
        return new ModuleCategory[]{ModuleCategory.SEVEN_THIRTY_FIVE, ModuleCategory.FIVE, ModuleCategory.TEN_THIRTY_FIVE, ModuleCategory.THIRTEEN_THIRTY_FIVE, ModuleCategory.SIXTEEN_THIRTY_FIVE,
                ModuleCategory.NINETEEN_THIRTY_FIVE, ModuleCategory.TWENTY_TWO_THIRTY_FIVE, ModuleCategory.ONE_FORTY_FIVE};
    }
}
