package net.elravan.shaders.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.elravan.shaders.ShaderSettings;

/**
 * The macros every preprocessed source can test: the fixed header, and the feature macros added
 * when a directive line names them.
 */
public class ShaderDefaults {
    public static String getHeader() {
        // Lowercased with Locale.ROOT, so the default locale cannot change the letters compared
        // below.
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        // Checked in this order: a "windows" prefix, a "mac" prefix, then "linux" anywhere in the
        // name.
        String osMacro = os.startsWith("windows") ? "MC_OS_WINDOWS" : (os.startsWith("mac") ? "MC_OS_MAC" : (os.contains("linux") ? "MC_OS_LINUX" : "MC_OS_UNKNOWN"));
        return "#define MC_VERSION 11605\n#define " + osMacro + "\n";
    }

    /**
     * One macro per enabled feature, with the value 1.
     */
    public static ShaderMacro[] getMacros() {
        // Normal map comes before specular map; with both off the array is empty.
        List<ShaderMacro> macros = new ArrayList<>();

        if (ShaderSettings.normalMapEnabled) {
            macros.add(new ShaderMacro("MC_NORMAL_MAP", "1"));
        }

        if (ShaderSettings.specularMapEnabled) {
            macros.add(new ShaderMacro("MC_SPECULAR_MAP", "1"));
        }

        return macros.toArray(new ShaderMacro[0]);
    }
}
