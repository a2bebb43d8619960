package app.util.blur;

/**
 * Start-up hook of the blur, run first by Client.init; the blur's buffers and shader passes are
 * built on first use, so there is nothing to prepare here yet.
 */
public class Blur {
    /**
     * Does nothing, so calling it again has no effect.
     */
    public static void init() {
    }
}
