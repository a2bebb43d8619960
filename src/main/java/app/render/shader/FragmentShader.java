/*
 * Wraps an OpenGL program built from one fragment shader compiled from a source string. init
 * builds the shared instance from a fixed shader that colours every fragment opaque black. Callers
 * bind it with use, set uniforms, draw a quad with drawRect, then unbind with unuse. Every method
 * issues GL calls, so each needs a current GL context on the calling thread.
 */
package app.render.shader;

import java.io.ByteArrayInputStream;

import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import app.timing.GameAccess;

public class FragmentShader implements GameAccess {
	/**
	 * Stays null until init runs.
	 */
	public static FragmentShader instance;
	
	private final int programId;

    /**
     * compileShader creates and compiles the shader before it is attached; linking comes last,
     * after attachment.
     */
    public FragmentShader(String fragment) {
    	this.programId = GL20.glCreateProgram();
        GL20.glAttachShader(this.programId, this.compileShader(fragment));
        GL20.glLinkProgram(this.programId);
    }
	
	public static void init() {
		// The shader writes vec4(0.0, 0.0, 0.0, 1.0) and ignores texture coordinates. The GL_ES
		// block only adds a precision line on ES targets.
		instance = new FragmentShader("       #ifdef GL_ES\n                                precision lowp float;\n                                #endif\n\n                                void main() {\n                                    // Устанавливаем цвет пикселя в черный\n                                    gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);\n                                }\n\n");
	}
	
	// buffer and tessellator are the shared render constants from Feature
	public void drawRect(float x, float y, float z, float width, float height) {
		// Emits four corners with texture coordinates spanning 0 to 1. For example, x=10, y=20,
		// width=5, height=5 gives (10,20), (10,25), (15,25), (15,20).
		buffer.begin(GL11.GL_POLYGON, net.minecraft.client.renderer.vertex.DefaultVertexFormats.POSITION_TEX);
            buffer.pos(x, y, z).tex(0, 0).endVertex();
            buffer.pos(x, y + height, z).tex(0, 1).endVertex();
            buffer.pos(x + width, y + height, z).tex(1, 1).endVertex();
            buffer.pos(x + width, y, z).tex(1, 0).endVertex();
        tessellator.draw();
    }
    
    public void use() {
        GL20.glUseProgram(this.programId);
    }

    public void unuse() {
        // Program 0 unbinds any shader and restores fixed-function rendering.
        GL20.glUseProgram(0);
    }

    /**
     * Uniform calls act on the program currently in use, so use must come first. The location is
     * looked up by name on every call; an unknown name yields -1, which GL ignores. The number of
     * values picks the vector size, and zero or more than four values set nothing.
     */
    public void setUniform(String name, float... args) {
        final int loc = GL20.glGetUniformLocation(this.programId, name);
        switch (args.length) {
            case 1: {
                ARBShaderObjects.glUniform1fARB(loc, args[0]);
                break;
            }
            case 2: {
                ARBShaderObjects.glUniform2fARB(loc, args[0], args[1]);
                break;
            }
            case 3: {
                ARBShaderObjects.glUniform3fARB(loc, args[0], args[1], args[2]);
                break;
            }
            case 4: {
                ARBShaderObjects.glUniform4fARB(loc, args[0], args[1], args[2], args[3]);
                break;
            }
        }
    }
	
	private int compileShader(String source) {
        final int shaderId = GL20.glCreateShader(GL20.GL_FRAGMENT_SHADER);
        // The source is encoded with the platform default charset and read back as text through
        // StreamUtil.readText.
        GL20.glShaderSource(shaderId, app.render.api.StreamUtil.readText(new ByteArrayInputStream(source.getBytes())));
        GL20.glCompileShader(shaderId);
        return shaderId;
    }
}
