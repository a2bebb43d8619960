/*
 * Builds one GL program from a fragment source chosen by path and a shared vertex source, both
 * read through the game's resource manager. The constructor passes the fragment text to link. link
 * creates the program, compiles and attaches both stages through compile, and then links.
 * programId then identifies the program for use, unuse and both setUniform overloads. Call use
 * before setting uniforms, since GL writes uniforms to the program that is current.
 */
package app.render.blur.registry.shader;

import java.io.ByteArrayInputStream;

import lombok.SneakyThrows;
import lombok.val;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import app.timing.GameAccess;
import app.render.api.StreamUtil;
import app.blur.RenderUtil;

public class Shader {
    /**
     * GL handle assigned once by link; every later method reads it.
     */
    private int programId;

    @SneakyThrows
    public Shader (String path) {
        // The path gets the impl folder in front and ".frag" after it, so "blur" loads
        // impl/blur.frag; SneakyThrows lets the checked IO failure escape without being declared.
        link(StreamUtil.readText(GameAccess.mc
                .getResourceManager()
                .getResource(new ResourceLocation("KwishClient/shader/impl/" + path + ".frag"))
                .getInputStream()));
    }

    @SneakyThrows
    private void link (String source) {
        programId = ARBShaderObjects.glCreateProgramObjectARB();
        val fragmentShaderID = compile(source, ARBFragmentShader.GL_FRAGMENT_SHADER_ARB);
        ARBShaderObjects.glAttachObjectARB(programId, fragmentShaderID);
        // The vertex stage is read and compiled again for each Shader, so every program gets its
        // own vertex object.
        ARBShaderObjects.glAttachObjectARB(programId,
                compile(StreamUtil.readText(GameAccess.mc.getResourceManager()
                        .getResource(new ResourceLocation("KwishClient/shader/vertex.vert"))
                        .getInputStream()), GL20.GL_VERTEX_SHADER));

        ARBShaderObjects.glLinkProgramARB(programId);
    }

    public void use() {
        ARBShaderObjects.glUseProgramObjectARB(programId);
    }

    public void unuse() {
        ARBShaderObjects.glUseProgramObjectARB(0);
    }

    public void setUniform (String name, float...value) {
        int location = ARBShaderObjects.glGetUniformLocationARB(programId, name);
        // The number of arguments picks the GL call: two floats go to glUniform2fARB, while zero
        // or more than four set nothing.
        switch (value.length) {
            case 1: ARBShaderObjects.glUniform1fARB(location, value[0]); break;
            case 2: ARBShaderObjects.glUniform2fARB(location, value[0], value[1]); break;
            case 3: ARBShaderObjects.glUniform3fARB(location, value[0], value[1], value[2]); break;
            case 4: ARBShaderObjects.glUniform4fARB(location, value[0], value[1], value[2], value[3]); break;
            default: return;
        }
    }

    public void setUniform (String name, int...value) {
        int location = ARBShaderObjects.glGetUniformLocationARB(programId, name);
        switch (value.length) {
            // Same length dispatch as the float overload, using the integer glUniform calls.
            case 1: ARBShaderObjects.glUniform1iARB(location, value[0]); break;
            case 2: ARBShaderObjects.glUniform2iARB(location, value[0], value[1]); break;
            case 3: ARBShaderObjects.glUniform3iARB(location, value[0], value[1], value[2]); break;
            case 4: ARBShaderObjects.glUniform4iARB(location, value[0], value[1], value[2], value[3]); break;
            default: return;
        }
    }

    public void drawRect(float x, float y, float width, float height) {
        RenderUtil.RectRenderer.drawRect(x, y, width, height, 9);
    }

    private int compile(String text, int shaderType) {
        int shader = ARBShaderObjects.glCreateShaderObjectARB(shaderType);
        // The text is turned into default-charset bytes and read back before it is passed as
        // source.
        ARBShaderObjects.glShaderSourceARB(shader, StreamUtil.readText(new ByteArrayInputStream(text.getBytes())));
        ARBShaderObjects.glCompileShaderARB(shader);

        // A failed compile throws with only the numeric shader type, so fragment and vertex errors
        // differ only by that constant.
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE)
            throw new IllegalStateException(String.format("Shader (%s) failed to compile!", shaderType));

        return shader;
    }
}
