package net.elravan.shaders.uniform;

import java.util.Arrays;

/**
 * A uniform of one to four numbers, cached per program so that only a change is uploaded. The
 * numbers are held as doubles, which keep every int and float exactly.
 */
public abstract class ShaderUniformVector extends ShaderUniformBase {
    private final int size;
    /**
     * Indexed by program id like the locations; each slot holds the last value set for that
     * program.
     */
    private double[][] values;

    protected ShaderUniformVector(String name, int size) {
        super(name);
        this.size = size;
        this.initValues();
    }

    protected void setValues(double... vec) {
        // vec must hold exactly size numbers: arraycopy copies size of them, and Arrays.equals
        // also compares lengths.
        double[] last = this.values[this.getProgram()];

        if (!Arrays.equals(last, vec)) {
            // The value is recorded even when the program has no such uniform, so the same value
            // is not retried.
            System.arraycopy(vec, 0, last, 0, this.size);
            int loc = this.getLocation();

            if (loc >= 0) {
                this.beforeUniformUpload();
                this.upload(loc, vec);
                this.afterUniformUpload();
            }
        }
    }

    protected abstract void upload(int location, double[] vec);

    @Override
    protected void ensureProgram(int program) {
        if (program >= this.values.length) {
            // Same ten spare slots as the locations; new slots are null until filled below.
            this.values = Arrays.copyOf(this.values, program + 10);
        }

        if (this.values[program] == null) {
            this.values[program] = this.newVector();
        }
    }

    @Override
    protected void initValues() {
        this.values = new double[][] { this.newVector() };
    }

    /**
     * A slot never set holds NaN, so the first value is always uploaded.
     */
    private double[] newVector() {
        double[] vec = new double[this.size];
        Arrays.fill(vec, Double.NaN);
        return vec;
    }
}
