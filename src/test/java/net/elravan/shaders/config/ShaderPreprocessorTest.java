/*
 * Tests ShaderPreprocessor.preprocessStream, which evaluates #if, #ifdef, #ifndef, #elif and #else
 * blocks in shader source and keeps only the lines of the branches taken. Conditions can use
 * header macros the preprocessor defines, such as MC_VERSION and MC_NORMAL_MAP, the source lines
 * of shader pack options when those are enabled, and the file's own #define lines. The #version
 * line stays, and the other directive lines, #define included, are dropped. With dumping on, the
 * header plus the source and the result are written under the dump directory.
 */
package net.elravan.shaders.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.elravan.shaders.ShaderSettings;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShaderPreprocessorTest {
    /**
     * Dumping and the pack options are static settings, so they are reset after each test to keep
     * them out of other tests.
     */
    @AfterEach
    void restore() {
        ShaderSettings.dumpEnabled = false;
        ShaderSettings.shaderPackOptions = new ShaderPackOption[0];
    }

    private static String preprocess(String src, boolean useShaderOptions) throws Exception {
        // The source is read as ASCII under a resource name, which the dump maps to the path
        // minecraft/shaders/test.fsh.
        InputStream in = ShaderPreprocessor.preprocessStream(new ByteArrayInputStream(src.getBytes(StandardCharsets.US_ASCII)), "minecraft:shaders/test.fsh", useShaderOptions);
        return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
    }

    @Test
    void appliesConditionalBlocksWithHeaderOptionsAndMacros(@TempDir Path dir) throws Exception {
        ShaderSettings.dumpEnabled = true;
        ShaderSettings.dumpDir = dir;
        // The option's value 1 differs from its default 2, and its source line defines SHADOWS
        // from the current value, so the #elif branch is taken.
        ShaderSettings.shaderPackOptions = new ShaderPackOption[] {new ShaderPackOption("SHADOWS", "", "1", new String[] {"1", "2"}, "2", null) {
            @Override
            public String getSourceLine() {
                return "#define SHADOWS " + this.getValue();
            }
        }};
        String src = String.join("\n",
                "#version 120",
                "#if SHADOWS > 1 && defined(MC_VERSION)",
                "high",
                "#elif SHADOWS == 1",
                "low",
                "#else",
                "none",
                "#endif",
                "#if MC_VERSION >= 11600 && !defined MISSING",
                "new",
                "#endif",
                "#ifdef MC_NORMAL_MAP",
                "normal",
                "#endif",
                "#if 0",
                "#if 1",
                "nested",
                "#endif",
                "#else // comment",
                "outer",
                "#endif",
                "#define LOCAL 2 // [1 2]",
                "#ifndef LOCAL",
                "undefined",
                "#endif",
                "void main() {}");
        // SHADOWS is 1, so low is kept; MC_VERSION passes 11600 and MISSING is undefined, so new
        // is kept. The outer #if 0 skips its nested #if 1 block, and its #else, with its trailing
        // comment ignored, keeps outer.
        String out = preprocess(src, true);
        assertEquals("#version 120\nlow\nnew\nnormal\nouter\nvoid main() {}\n", out);
        // The .pre dump holds the header the preprocessor adds, starting with MC_VERSION 11605 and
        // including the option line and MC_NORMAL_MAP, followed by the unchanged source; the file
        // without a suffix holds the result.
        String pre = Files.readString(dir.resolve("minecraft/shaders/test.fsh.pre"));
        assertTrue(pre.startsWith("#define MC_VERSION 11605\n"), pre);
        assertTrue(pre.contains("#define SHADOWS 1\n#define MC_NORMAL_MAP 1\n") && pre.endsWith(src), pre);
        assertEquals(out, Files.readString(dir.resolve("minecraft/shaders/test.fsh")));

        // without shader options SHADOWS is unknown (0); without directives the source is kept as is
        assertEquals("#version 120\nnone\nnew\nnormal\nouter\nvoid main() {}\n", preprocess(src, false));
        assertEquals("void main() {}", preprocess("void main() {}", false));
    }
}
