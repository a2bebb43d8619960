/*
 * Each constant carries a token, a precedence, a result type and, for functions called by name, an
 * argument pattern. The parser looks constants up through getBinaryOperator and getFunction, and
 * evaluation switches on the constant, evaluating the argument nodes each time it runs. Argument
 * nodes are converted with toFloat and toBool, so number and bool results mix freely.
 */
package net.elravan.expr;

import net.elravan.Config;
import net.elravan.shaders.uniform.UniformSmoothing;

/**
 * The functions and operators an expression can call. Binary operators carry their text and
 * precedence (higher binds tighter); the others have precedence 0. The functions called by name carry
 * their parameters. A bool argument counts as 1 or 0 where a number is expected, and a number as true
 * when it is not 0.
 */
public enum FunctionType {
    /**
     * NEG and NOT have precedence 0, so getBinaryOperator never returns them; "-" between two
     * operands therefore resolves to MINUS.
     */
    NEG("-", 0, ValueType.FLOAT),
    NOT("!", 0, ValueType.BOOL),
    /**
     * By these precedences "a + b < c && d" groups as ((a + b) < c) && d.
     */
    MUL("*", 6, ValueType.FLOAT),
    DIVIDE("/", 6, ValueType.FLOAT),
    MODULO("%", 6, ValueType.FLOAT),
    PLUS("+", 5, ValueType.FLOAT),
    MINUS("-", 5, ValueType.FLOAT),
    LESS("<", 4, ValueType.BOOL),
    LESS_OR_EQUAL("<=", 4, ValueType.BOOL),
    GREATER(">", 4, ValueType.BOOL),
    GREATER_OR_EQUAL(">=", 4, ValueType.BOOL),
    EQUAL("==", 3, ValueType.BOOL),
    NOT_EQUAL("!=", 3, ValueType.BOOL),
    AND("&&", 2, ValueType.BOOL),
    OR("||", 1, ValueType.BOOL),
    /**
     * Having a parameter pattern is what lets getFunction find these by name.
     */
    TRUE("true", 0, ValueType.BOOL, new ExprRepeatPattern()),
    FALSE("false", 0, ValueType.BOOL, new ExprRepeatPattern()),
    /**
     * The pattern is built with a maximum of four arguments, the most that evaluateFloat reads.
     */
    SMOOTH("smooth", 0, ValueType.FLOAT, new ExprRepeatPattern().withFirst(ValueType.FLOAT).withRepeat(ValueType.FLOAT).withMaxCount(4)),
    VEC3("vec3", 0, ValueType.FLOAT_ARRAY, new ExprRepeatPattern().withFirst(ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT)),
    VEC4("vec4", 0, ValueType.FLOAT_ARRAY, new ExprRepeatPattern().withFirst(ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT));

    private final String token;
    private final int precedence;
    private final ValueType valueType;
    /**
     * Null for operators; getFunction uses a non-null value to mark functions callable by name.
     */
    private final ExpressionExpander parameters;

    FunctionType(String token, int precedence, ValueType valueType) {
        this(token, precedence, valueType, null);
    }

    FunctionType(String token, int precedence, ValueType valueType, ExpressionExpander parameters) {
        this.token = token;
        this.precedence = precedence;
        this.valueType = valueType;
        this.parameters = parameters;
    }

    public String getToken() {
        return this.token;
    }

    public int getPrecedence() {
        return this.precedence;
    }

    public ValueType getValueType() {
        return this.valueType;
    }

    public ExpressionExpander getParameters() {
        return this.parameters;
    }

    /**
     * The binary operator written as the given text, or null.
     */
    public static FunctionType getBinaryOperator(String token) {
        // Scans in declaration order; the precedence test keeps NEG and NOT out of binary lookup.
        for (FunctionType type : values()) {
            if (type.precedence > 0 && type.token.equals(token)) {
                return type;
            }
        }

        return null;
    }

    /**
     * The function called by the given name, or null.
     */
    public static FunctionType getFunction(String name) {
        // For example "smooth" gives SMOOTH, while "-" gives null because operators have no
        // parameters.
        for (FunctionType type : values()) {
            if (type.parameters != null && type.token.equals(name)) {
                return type;
            }
        }

        return null;
    }

    public float evaluateFloat(Expression[] args) {
        switch (this) {
            // Operators read args[0] and args[1] only, since the parser builds them with one or
            // two arguments.
            case NEG: return -toFloat(args[0]);
            case MUL: return toFloat(args[0]) * toFloat(args[1]);
            // Float division and remainder throw nothing on zero: 1 / 0 is infinity, and -7 % 3 is
            // -1, taking the dividend's sign.
            case DIVIDE: return toFloat(args[0]) / toFloat(args[1]);
            case MODULO: return toFloat(args[0]) % toFloat(args[1]);
            case PLUS: return toFloat(args[0]) + toFloat(args[1]);
            case MINUS: return toFloat(args[0]) - toFloat(args[1]);
            case SMOOTH:
                // smooth(id, value[, fadeIn[, fadeOut]]): the first argument names the fader.
                float fadeIn = args.length > 2 ? toFloat(args[2]) : 1.0F;
                // fadeOut defaults to fadeIn and fadeIn to 1, so smooth(2.7, x, 0.5) uses id 2
                // with both fades at 0.5.
                return UniformSmoothing.smooth((int)toFloat(args[0]), toFloat(args[1]), fadeIn, args.length > 3 ? toFloat(args[3]) : fadeIn);
            // Constants with no float case, such as comparisons, log a warning and yield 0 instead
            // of throwing.
            default:
                Config.warn("Not a float function: " + this);
                return 0.0F;
        }
    }

    public boolean evaluateBool(Expression[] args) {
        switch (this) {
            case NOT: return !toBool(args[0]);
            case LESS: return toFloat(args[0]) < toFloat(args[1]);
            case LESS_OR_EQUAL: return toFloat(args[0]) <= toFloat(args[1]);
            case GREATER: return toFloat(args[0]) > toFloat(args[1]);
            case GREATER_OR_EQUAL: return toFloat(args[0]) >= toFloat(args[1]);
            // Compared exactly, with no tolerance; bools compare as 1 or 0, so true == 1 is true.
            case EQUAL: return toFloat(args[0]) == toFloat(args[1]);
            case NOT_EQUAL: return toFloat(args[0]) != toFloat(args[1]);
            // && and || short-circuit: the right argument is evaluated only when the left does not
            // decide.
            case AND: return toBool(args[0]) && toBool(args[1]);
            case OR: return toBool(args[0]) || toBool(args[1]);
            case TRUE: return true;
            case FALSE: return false;
            default:
                Config.warn("Not a bool function: " + this);
                return false;
        }
    }

    /**
     * vec3 and vec4 give their arguments' values in order.
     */
    public float[] evaluateArray(Expression[] args) {
        // The length follows the argument count; the parser's count check is what fixes vec3 at
        // three.
        float[] values = new float[args.length];

        for (int i = 0; i < args.length; ++i) {
            values[i] = toFloat(args[i]);
        }

        return values;
    }

    public static float toFloat(Expression expr) {
        // Any node that is not a BooleanExpression is treated as a FloatExpression.
        return expr instanceof BooleanExpression ? (((BooleanExpression)expr).evaluate() ? 1.0F : 0.0F) : ((FloatExpression)expr).evaluate();
    }

    public static boolean toBool(Expression expr) {
        // 0.5 and NaN count as true, while -0.0 counts as false because it equals 0.
        return expr instanceof BooleanExpression ? ((BooleanExpression)expr).evaluate() : ((FloatExpression)expr).evaluate() != 0.0F;
    }
}
