/*
 * Exercises the expression classes. Function, comparison and array nodes evaluate by evaluating
 * their arguments. A cached node keeps its first value until reset is called. The parser resolves
 * bare names through the lookup it is given and builds calls by function name, throwing
 * ParseException for some calls. The smooth function is checked against real time, and the repeat
 * pattern is checked by the argument types it expands to.
 */
package net.elravan.expr;

import static org.junit.jupiter.api.Assertions.*;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class ExpressionTest {
    /**
     * Shorthand for a constant leaf, which keeps the expression trees below short.
     */
    private static ConstantFloatExpression c(float v) {
        return new ConstantFloatExpression(v);
    }

    @Test
    void constantCachedFunctionAndArrayExpressionsEvaluate() {
        // Worked example: 3 + (2 * 2) = 7.
        assertEquals(7.0F, new FloatFunctionExpression(FunctionType.PLUS, new Expression[] {c(3), new FloatFunctionExpression(FunctionType.MUL, new Expression[] {c(2), c(2)})}).evaluate());
        // Worked example: 1 < 2 is true, and the constant 5 is taken as true in a boolean
        // argument, so AND gives true.
        assertTrue(new BoolFunctionExpression(FunctionType.AND, new Expression[] {
                new BoolFunctionExpression(FunctionType.LESS, new Expression[] {c(1), c(2)}), c(5)}).evaluate());
        // Since 5 counts as true, NOT of it is false.
        assertFalse(new BoolFunctionExpression(FunctionType.NOT, new Expression[] {c(5)}).evaluate());
        assertArrayEquals(new float[] {1, 2, 3}, new FloatArrayCall(FunctionType.VEC3, new Expression[] {c(1), c(2), c(3)}).evaluate());

        float[] source = {1};
        CachedFloatExpression cached = new CachedFloatExpression(() -> source[0]);
        assertEquals(1.0F, cached.evaluate());
        source[0] = 2;
        // The source has changed to 2, but the cached node still gives its first value until reset
        // is called.
        assertEquals(1.0F, cached.evaluate());
        cached.reset();
        assertEquals(2.0F, cached.evaluate());
    }

    @Test
    void parserBuildsCallsOfTheFunctionsByName() throws ParseException {
        ExpressionParser parser = new ExpressionParser(name -> name.equals("x") ? c(2) : null);
        // Worked example with x = 2: x + 1 = 3, true() reads as 1, and -(2 - 4) = 2, giving {3, 1,
        // 2}.
        assertArrayEquals(new float[] {3, 1, 2}, ((FloatArrayExpr)parser.parse("vec3(x + 1, true(), -(x - 4))")).evaluate());
        assertEquals(2.0F, ((FloatExpression)parser.parse("smooth(x, 1, 1) * 1")).evaluate());
        // vec4 with only three arguments is rejected at parse time.
        assertThrows(ParseException.class, () -> parser.parse("vec4(1, 2, 3)"));
        assertThrows(ParseException.class, () -> parser.parse("sin(x)"));
    }

    @Test
    void smoothFadesTowardsTheValueOverTime() throws InterruptedException {
        float[] value = {0};
        FloatExpression raw = () -> value[0];
        // fade in over 1 s, fade out at once
        FloatFunctionExpression smooth = new FloatFunctionExpression(FunctionType.SMOOTH, new Expression[] {raw, c(1), c(0)});
        // The raw value starts at 0, so the first evaluation is 0.
        assertEquals(0.0F, smooth.evaluate());
        value[0] = 10;
        Thread.sleep(50);
        float rising = smooth.evaluate();
        // 50 ms into a one-second fade from 0 to 10, the result lies strictly between the two
        // values.
        assertTrue(rising > 0 && rising < 10, "rising: " + rising);
        value[0] = -5;
        Thread.sleep(5);
        // With a fade-out time of 0, a falling value is reached at once, after only 5 ms.
        assertEquals(-5.0F, smooth.evaluate());
    }

    @Test
    void repeatPatternFitsWholeGroupsBetweenFirstAndLast() {
        // The pattern is one FLOAT first, then repeated FLOAT, BOOL pairs, then one FLOAT_ARRAY
        // last.
        ExprRepeatPattern pattern = new ExprRepeatPattern().withFirst(ValueType.FLOAT).withRepeat(ValueType.FLOAT, ValueType.BOOL).withLast(ValueType.FLOAT_ARRAY);
        Expression[] seven = new Expression[7];
        // Worked example: of 7 arguments, first and last take 2, and 5 remain, which hold 2 whole
        // pairs. That makes 6 types, and the seventh argument gets none.
        assertArrayEquals(new ValueType[] {ValueType.FLOAT, ValueType.FLOAT, ValueType.BOOL, ValueType.FLOAT, ValueType.BOOL, ValueType.FLOAT_ARRAY}, pattern.expand(seven));
        // With a maximum of 4, first and last take 2 and only one pair fits, giving 4 types.
        assertArrayEquals(new ValueType[] {ValueType.FLOAT, ValueType.FLOAT, ValueType.BOOL, ValueType.FLOAT_ARRAY}, pattern.withMaxCount(4).expand(seven));
    }
}
