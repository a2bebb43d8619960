package net.elravan.shaders;

import java.io.InputStream;

/**
 * A shader pack's files, read by their path inside the pack.
 */
public interface ShaderPack {
    void close();

    InputStream getResourceAsStream(String resName);

    /**
     * Tests for a folder inside the pack without reading a file from it.
     */
    boolean hasDirectory(String name);

    String getName();
}
