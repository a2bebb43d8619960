package net.elravan.shaders.uniform;

import java.util.Arrays;

import net.elravan.Config;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * A named uniform of the current program. Its location is looked up once per program, and a
 * subclass keeps the last value set per program.
 */
public abstract class ShaderUniformBase {
    /**
     * Distinct from -1, which the lookup gives for a missing uniform, so that a missing uniform is
     * looked up once, not on every call.
     */
    private static final int LOCATION_UNKNOWN = Integer.MIN_VALUE;
    private final String name;
    private int program = 0;
    /**
     * Indexed by program id; slot 0 exists from the start.
     */
    private int[] locations = new int[] { LOCATION_UNKNOWN };
    private int programBefore;

    public ShaderUniformBase(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getProgram() {
        return this.program;
    }

    public void setProgram(int program) {
        if (this.program != program) {
            this.program = program;

            if (program >= this.locations.length) {
                int oldLength = this.locations.length;
                // Grows with ten spare slots: program 5 on length 1 gives length 15. copyOf pads
                // with 0, a valid location, so the new slots are refilled with the marker.
                this.locations = Arrays.copyOf(this.locations, program + 10);
                Arrays.fill(this.locations, oldLength, this.locations.length, LOCATION_UNKNOWN);
            }

            // Lets the subclass grow its per-program values to cover this id before any value is
            // set.
            this.ensureProgram(program);
        }
    }

    /**
     * -1 without a program, or when the program has no such active uniform.
     */
    public int getLocation() {
        if (this.program <= 0) {
            return -1;
        }

        if (this.locations[this.program] == LOCATION_UNKNOWN) {
            this.locations[this.program] = ARBShaderObjects.glGetUniformLocationARB(this.program, this.name);
        }

        return this.locations[this.program];
    }

    public void reset() {
        this.program = 0;
        // Drops every cached location and value, so the next lookup and the next upload start
        // fresh.
        this.locations = new int[] { LOCATION_UNKNOWN };
        this.initValues();
    }

    /**
     * Makes this uniform's program the current one for the upload.
     */
    protected void beforeUniformUpload() {
        // Kept so afterUniformUpload can restore the program that was current.
        this.programBefore = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);

        if (this.programBefore != this.program) {
            ARBShaderObjects.glUseProgramObjectARB(this.program);
        }
    }

    /**
     * Gives the current program back and reports a failed upload.
     */
    protected void afterUniformUpload() {
        if (this.programBefore != this.program) {
            ARBShaderObjects.glUseProgramObjectARB(this.programBefore);
        }

        // glGetError reads and clears the error flag, so an error left by earlier GL calls is also
        // reported here.
        int error = GL11.glGetError();

        if (error != GL11.GL_NO_ERROR) {
            Config.warn("Uniform " + this.name + ", program " + this.program + ": GL error " + error);
        }
    }

    protected abstract void ensureProgram(int program);

    protected abstract void initValues();
}
