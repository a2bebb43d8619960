/*
 * An empty ShaderPack: resource lookups return null, no directory exists, close does nothing, and
 * its name reads OFF.
 */
package net.elravan.shaders;

import java.io.InputStream;

public class NoShaderPack implements ShaderPack {

    @Override
    public void close() {}

    @Override
    public InputStream getResourceAsStream(String resName) {
        return null;
    }

    @Override
    public boolean hasDirectory(String name) {
        return false;
    }

    @Override
    public String getName() {
        return "OFF";
    }
}
