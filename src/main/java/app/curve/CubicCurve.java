/*
 * Holds a cubic curve's fixed endpoints, (0,0) and (1,1), and two settable control points, leaving
 * subclasses to define evaluate over them.
 */
package app.curve;

public abstract class CubicCurve {
    private final Vector2 start, end;

    private Vector2 control1, control2;

    public CubicCurve(Vector2 control1, Vector2 control2) {
        this.start = new Vector2(0.0, 0.0);
        this.end = new Vector2(1.0, 1.0);

        this.setControl1(control1);
        this.setControl2(control2);
    }

    /**
     * Leaves both control points null; they must be set before anything that reads them, such as a
     * subclass's evaluate.
     */
    public CubicCurve() {
        this.start = new Vector2(0.0, 0.0);
        this.end = new Vector2(1.0, 1.0);
    }

    public abstract double evaluate(double t);

    public void setControl1(Vector2 point) {
        this.control1 = point;
    }

    public void setControl2(Vector2 point) {
        this.control2 = point;
    }

    public Vector2 getStart() {
        return start;
    }

    public Vector2 getEnd() {
        return end;
    }

    public Vector2 getControl1() {
        return control1;
    }

    public Vector2 getControl2() {
        return control2;
    }

}
