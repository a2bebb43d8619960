/*
 * Loads the first program from ShaderRegistry and the FragmentShader instance, draws through each
 * over a white background and checks the pixels; a program named for a missing resource must throw
 * FileNotFoundException.
 */
package app.render.blur.registry.shader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import app.GlTestContext;
import app.blur.RectRenderer;
import app.blur.registry.ShaderRegistry;
import app.render.shader.FragmentShader;

class ShaderTest {
    @Test
    void programsLoadFromTheResourcesAndDrawThroughTheirShader() {
        GlTestContext.open();
        RectRenderer.drawRect(0, 0, 100, 100, 0xFFFFFFFF);

        Shader program = new ShaderRegistry().shaders.get(0);
        program.use();
        RectRenderer.drawRect(10, 10, 20, 20, 0xFF00FF00);
        program.unuse();
        // A green rectangle drawn between use() and unuse() comes out pure green at its centre.
        assertEquals(0x00FF00, GlTestContext.pixel(15, 15));

        FragmentShader.init();
        FragmentShader.instance.use();
        // Texturing is turned off before FragmentShader's drawRect.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        FragmentShader.instance.drawRect(40, 40, 0, 20, 20);
        FragmentShader.instance.unuse();
        assertEquals(0x000000, GlTestContext.pixel(45, 45));
        // Outside the shader's rectangle the white background stays.
        assertEquals(0xFFFFFF, GlTestContext.pixel(70, 70));

        assertThrows(java.io.FileNotFoundException.class, () -> new Shader("missing"));
    }
}
