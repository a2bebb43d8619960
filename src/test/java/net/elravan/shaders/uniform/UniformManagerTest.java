/*
 * Tests uniform uploads against real GL programs in a hidden window's context, reading the values
 * back with glGetUniform. UniformManager creates typed uniforms and points them at the current
 * program. A setValue reaches GL only when it differs from the value last sent to that program.
 * The second test has CustomUniforms evaluate expressions into uniforms on each update, with one
 * cached expression shared by two uniforms.
 */
package net.elravan.shaders.uniform;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.FloatBuffer;
import java.util.Map;

import gl.HiddenWindow;
import net.elravan.expr.CachedFloatExpression;
import net.elravan.expr.ConstantFloatExpression;
import net.elravan.expr.Expression;
import net.elravan.expr.FloatArrayCall;
import net.elravan.expr.FunctionType;
import net.elravan.shaders.ShaderUniforms;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

class UniformManagerTest {
    /**
     * Each uniform feeds gl_FragColor so the GLSL compiler keeps it active; an unused uniform can
     * be removed and then has location -1.
     */
    private static final String FRAGMENT = "#version 120\n"
            + "uniform int i1; uniform ivec2 i2; uniform ivec4 i4; uniform float f1; uniform vec3 f3; uniform vec4 f4;\n"
            + "uniform mat4 m4; uniform float worldTime; uniform float speed; uniform vec3 tint;\n"
            + "void main() { gl_FragColor = vec4(float(i1 + i2.y + i4.w) + f1 + f3.z + f4.w + m4[1][2] + worldTime + speed + tint.x); }\n";

    @BeforeAll
    static void context() {
        // Shader and program calls need a current GL context, so one is made current once for the
        // whole class.
        HiddenWindow.makeCurrent();
    }

    /**
     * Each call compiles and links a fresh program, failing the test with the driver's info log if
     * either step fails; two calls give two programs with separate uniform storage.
     */
    private static int program() {
        int shader = GL20.glCreateShader(GL20.GL_FRAGMENT_SHADER);
        GL20.glShaderSource(shader, FRAGMENT);
        GL20.glCompileShader(shader);
        assertEquals(GL11.GL_TRUE, GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS), GL20.glGetShaderInfoLog(shader));
        int program = GL20.glCreateProgram();
        GL20.glAttachShader(program, shader);
        GL20.glLinkProgram(program);
        assertEquals(GL11.GL_TRUE, GL20.glGetProgrami(program, GL20.GL_LINK_STATUS), GL20.glGetProgramInfoLog(program));
        return program;
    }

    /**
     * count sets the array size and so how many components are read back from the uniform's
     * location.
     */
    private static int[] getInts(int program, String name, int count) {
        int[] values = new int[count];
        GL20.glGetUniformiv(program, GL20.glGetUniformLocation(program, name), values);
        return values;
    }

    private static float[] getFloats(int program, String name, int count) {
        float[] values = new float[count];
        GL20.glGetUniformfv(program, GL20.glGetUniformLocation(program, name), values);
        return values;
    }

    private static int getInt(int program, String name) {
        return getInts(program, name, 1)[0];
    }

    private static float getFloat(int program, String name) {
        return getFloats(program, name, 1)[0];
    }

    @Test
    void uploadsEachValueOncePerChangePerProgram() {
        int p1 = program();
        int p2 = program();
        // The uniforms are created through the manager so that setProgram and reset reach them;
        // after setProgram(p1), each setValue lands in p1.
        UniformManager manager = new UniformManager();
        ShaderUniform1i i1 = manager.createUniform1i("i1");
        ShaderUniform2i i2 = manager.createUniform2i("i2");
        ShaderUniform4i i4 = manager.createUniform4i("i4");
        ShaderUniform1f f1 = manager.createUniform1f("f1");
        ShaderUniform3f f3 = manager.createUniform3f("f3");
        ShaderUniform4f f4 = manager.createUniform4f("f4");
        ShaderUniformMatrix4 m4 = manager.createUniformMatrix4("m4");
        manager.setProgram(p1);
        i1.setValue(3);
        i2.setValue(1, 4);
        i4.setValue(1, 2, 3, 5);
        f1.setValue(0.5F);
        f3.setValue(1, 2, 3.5F);
        f4.setValue(1, 2, 3, 4.5F);
        // The matrix holds 0 to 15 in order and is sent without transpose, so column 1, row 2 is
        // element 1 * 4 + 2 = 6, which both the GL read-back and getValue(1, 2) return.
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        for (int i = 0; i < 16; ++i) {
            matrix.put(i, i);
        }
        m4.setValue(false, matrix);
        assertEquals(3, getInt(p1, "i1"));
        assertArrayEquals(new int[] {1, 4}, getInts(p1, "i2", 2));
        assertArrayEquals(new int[] {1, 2, 3, 5}, getInts(p1, "i4", 4));
        assertEquals(0.5F, getFloat(p1, "f1"));
        assertArrayEquals(new float[] {1, 2, 3.5F}, getFloats(p1, "f3", 3));
        assertArrayEquals(new float[] {1, 2, 3, 4.5F}, getFloats(p1, "f4", 4));
        assertEquals(6.0F, getFloats(p1, "m4", 16)[6]);
        assertEquals(6.0F, m4.getValue(1, 2));
        // No program is left bound after the uploads.
        assertEquals(0, GL20.glGetInteger(GL20.GL_CURRENT_PROGRAM));

        // the same value again is not uploaded, a new one is
        GL20.glUseProgram(p1);
        // Writing 9 straight through GL, bypassing the manager, shows whether setValue(3) sends
        // anything: the read-back stays 9 because 3 matches what the manager last sent.
        GL20.glUniform1i(i1.getLocation(), 9);
        GL20.glUseProgram(0);
        i1.setValue(3);
        assertEquals(9, getInt(p1, "i1"));
        i1.setValue(4);
        assertEquals(4, getInt(p1, "i1"));

        // another program has its own values
        manager.setProgram(p2);
        // 4 and 0.5 were already sent to p1, yet they still reach p2, so the last-sent values are
        // kept per program.
        i1.setValue(4);
        f1.setValue(0.5F);
        assertEquals(4, getInt(p2, "i1"));
        assertEquals(0.5F, getFloat(p2, "f1"));

        manager.reset();
        // After reset, i1 points at program 0 with location -1, the location GL uses for a missing
        // uniform.
        assertEquals(0, i1.getProgram());
        assertEquals(-1, i1.getLocation());

        // ShaderUniforms looks up its uniform names in the program: worldTime is declared and
        // active, while the name behind textureUniform is not in FRAGMENT and gives -1.
        ShaderUniforms locations = new ShaderUniforms(p1);
        assertEquals(GL20.glGetUniformLocation(p1, "worldTime"), locations.worldTimeUniform);
        assertTrue(locations.worldTimeUniform >= 0);
        assertEquals(-1, locations.textureUniform);
    }

    @Test
    void customUniformsEvaluateTheirExpressionsEachUpdate() {
        int p = program();
        float[] speed = {2};
        // speed is a one-element array so the lambda reads a value the test changes later.
        CachedFloatExpression cached = new CachedFloatExpression(() -> speed[0]);
        CustomUniform speedUniform = new CustomUniform("speed", CustomUniform.Type.FLOAT, cached);
        // tint builds a vec3 from the cached speed and the constants 0 and 1, giving (2, 0, 1) at
        // first.
        CustomUniform tint = new CustomUniform("tint", CustomUniform.Type.VEC3, new FloatArrayCall(FunctionType.VEC3, new Expression[] {cached, new ConstantFloatExpression(0), new ConstantFloatExpression(1)}));
        CustomUniforms uniforms = new CustomUniforms(new CustomUniform[] {speedUniform, tint}, Map.of("speed", cached));
        // setProgram comes before update so the values are written into p.
        uniforms.setProgram(p);
        uniforms.update();
        assertEquals(2.0F, getFloat(p, "speed"));
        assertArrayEquals(new float[] {2, 0, 1}, getFloats(p, "tint", 3));
        // The same cached expression feeds both uniforms and is also passed in the map under
        // speed; after speed changes, one update makes both read 7, so the cached value does not
        // outlast an update.
        speed[0] = 7;
        uniforms.update();
        assertEquals(7.0F, getFloat(p, "speed"));
        // Reading tint with a count of one returns only its x component, now 7.
        assertEquals(7.0F, getFloat(p, "tint"));
    }
}
