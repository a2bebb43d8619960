package net.elravan.shaders;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.elravan.Config;
import net.elravan.Lang;
import net.elravan.shaders.config.ShaderOption;
import net.elravan.shaders.config.ShaderPackOption;
import net.elravan.shaders.config.ShaderOptionTriState;

/**
 * The renderer's shader settings and state, read by the option buttons and the preprocessor.
 */
public class ShaderSettings {
    /**
     * Only 2 and 4 show as "FXAA 2x" or "FXAA 4x" on the button; any other level shows as off.
     */
    public static int antialiasingLevel = 0;
    public static boolean normalMapEnabled = true;
    public static boolean specularMapEnabled = true;
    public static boolean cloudShadow = true;
    public static boolean shadowClipFrustrum = true;
    public static boolean tweakBlockDamage = false;
    public static float renderResolutionMultiplier = 1.0F;
    public static float shadowResolutionMultiplier = 1.0F;
    /**
     * The button shows this relative to 0.125, so the default reads "1x".
     */
    public static float handDepthMultiplier = 0.125F;
    public static ShaderOptionTriState oldHandLight = new ShaderOptionTriState("oldHandLight", "Classic Hand Light", 0);
    public static ShaderOptionTriState oldLighting = new ShaderOptionTriState("oldLighting", "Classic Lighting", 0);
    /**
     * Set while the shadow pass draws.
     */
    public static boolean specialPass = false;
    /**
     * When set, each preprocessed source is also written under dumpDir.
     */
    public static boolean dumpEnabled = false;
    public static Path dumpDir = Path.of("shaderpacks", "debug");
    /**
     * The options of the loaded shader pack; none while no pack is loaded.
     */
    public static ShaderPackOption[] shaderPackOptions = new ShaderPackOption[0];

    /**
     * Returns the array itself, not a copy.
     */
    public static ShaderPackOption[] getAllOptions() {
        return shaderPackOptions;
    }

    public static String translate(String key, String def) {
        return Lang.get(key, def);
    }

    /**
     * Options without a value text of their own show none.
     */
    public static String getOptionValueText(ShaderOption option) {
        return "";
    }

    /**
     * relPath is resolved under dumpDir and missing parent directories are created. A failed write
     * only logs a warning and nothing is thrown.
     */
    public static void writeFile(String relPath, String src) {
        try {
            Path file = dumpDir.resolve(relPath);
            Files.createDirectories(file.getParent());
            Files.writeString(file, src);
        } catch (IOException e) {
            Config.warn("Cannot write " + relPath + ": " + e);
        }
    }
}
