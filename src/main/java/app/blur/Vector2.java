package app.blur;

/**
 * A mouse position in whole GUI pixels.
 */
public class Vector2 {
    /**
     * Immutable. MouseUtil.fix fills it with truncated GUI coordinates.
     */
    private final int x, y;

    public Vector2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
