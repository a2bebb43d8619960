/*
 * The constructor picks the uploading uniform from the type: one float for FLOAT, three or four
 * for VEC3 and VEC4, and one int for both BOOL and INT; setProgram and reset pass straight through
 * to it.
 */
package net.elravan.shaders.uniform;

import net.elravan.expr.Expression;
import net.elravan.expr.FloatArrayExpr;
import net.elravan.expr.FunctionType;

/**
 * A uniform a shader pack defines by an expression; update() evaluates it and uploads the value.
 */
public class CustomUniform {
    public enum Type {
        BOOL, INT, FLOAT, VEC3, VEC4
    }

    private final Type type;
    private final Expression expression;
    private final ShaderUniformBase shaderUniform;

    public CustomUniform(String name, Type type, Expression expression) {
        this.type = type;
        this.expression = expression;

        switch (type) {
            case FLOAT: this.shaderUniform = new ShaderUniform1f(name); break;
            case VEC3: this.shaderUniform = new ShaderUniform3f(name); break;
            case VEC4: this.shaderUniform = new ShaderUniform4f(name); break;
            // BOOL and INT both land here, which is why update casts to ShaderUniform1i for
            // either.
            default: this.shaderUniform = new ShaderUniform1i(name);
        }
    }

    public void setProgram(int program) {
        this.shaderUniform.setProgram(program);
    }

    public void update() {
        switch (this.type) {
            case BOOL: ((ShaderUniform1i)this.shaderUniform).setValue(FunctionType.toBool(this.expression) ? 1 : 0); break;
            // The cast truncates toward zero: 2.7 uploads 2 and -2.7 uploads -2.
            case INT: ((ShaderUniform1i)this.shaderUniform).setValue((int)FunctionType.toFloat(this.expression)); break;
            case FLOAT: ((ShaderUniform1f)this.shaderUniform).setValue(FunctionType.toFloat(this.expression)); break;
            case VEC3:
                // VEC3 and VEC4 need a FloatArrayExpr giving at least three or four values;
                // anything else throws here.
                float[] v3 = ((FloatArrayExpr)this.expression).evaluate();
                ((ShaderUniform3f)this.shaderUniform).setValue(v3[0], v3[1], v3[2]);
                break;
            case VEC4:
                float[] v4 = ((FloatArrayExpr)this.expression).evaluate();
                ((ShaderUniform4f)this.shaderUniform).setValue(v4[0], v4[1], v4[2], v4[3]);
        }
    }

    public void reset() {
        this.shaderUniform.reset();
    }
}
