package app.curve.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import app.curve.Vector2;

class CubicCurveImplTest {
    @Test
    void evaluatesTheCubicBezierCurve() {
        CubicCurveImpl curve = new CubicCurveImpl.Builder().control1(new Vector2(0.42, 0)).control2(new Vector2(0.58, 1)).build();
        assertEquals(0, curve.evaluate(0), 1e-9);
        assertEquals(0.15625, curve.evaluate(0.25), 1e-9);
        assertEquals(0.5, curve.evaluate(0.5), 1e-9);
        assertEquals(1, curve.evaluate(1), 1e-9);
        assertEquals(0, curve.getControl1().getY(), 1e-9);
    }
}
