/*
 * Five easing curves, each constant overriding ease to map the elapsed fraction x to its eased
 * value, all giving 0 at x = 0 and 1 at x = 1.
 */
package app.render.draw;

/**
 * Easing curves for Animation: each maps the elapsed fraction 0..1 to the eased fraction.
 */
public enum Easing implements app.easing.Easing {
    LINEAR {
        public double ease(double x) {
            return x;
        }
    },
    EASE_IN_OUT_QUAD {
        public double ease(double x) {
            return x < 0.5 ? 2 * x * x : 1 - Math.pow(-2 * x + 2, 2) / 2;
        }
    },
    EASE_OUT_CUBIC {
        public double ease(double x) {
            return 1 - Math.pow(1 - x, 3);
        }
    },
    EASE_IN_EXPO {
        public double ease(double x) {
            return x == 0 ? 0 : Math.pow(2, 10 * x - 10);
        }
    },
    EASE_IN_BACK {
        public double ease(double x) {
            // Dips below zero before rising: x = 0.2 gives about -0.046, and x = 1 gives exactly
            // 1.
            return 2.70158 * x * x * x - 1.70158 * x * x;
        }
    }
}
