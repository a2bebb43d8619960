/*
 * A name and value written into shader source as a define line, e.g. "#define MC_NORMAL_MAP 1".
 */
package net.elravan.shaders.config;

public class ShaderMacro {
    private final String name;
    private final String value;

    public ShaderMacro(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getSourceLine() {
        return "#define " + this.name + " " + this.value;
    }
}
