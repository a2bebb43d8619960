package app.timing;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * A sound device for the tests (registered in META-INF/services): while {@link #present} is set,
 * it hands out clips that keep the format of the stream they play and the gain set on them, and
 * counts the clips opened and not yet closed.
 */
public class TestAudioDevice extends MixerProvider {
    /**
     * While present is false, getMixerInfo offers no device and the fields keep what the last clip
     * left.
     */
    static boolean present;
    static AudioFormat played;
    static Float gain;
    static AudioInputStream stream;
    static int openClips;
    /**
     * One STOP notice per added listener, kept until endAll runs them; a clip here never stops by
     * itself.
     */
    private static final List<Runnable> ends = new ArrayList<>();

    /**
     * The empty body makes an anonymous subclass, as Mixer.Info's constructor is protected.
     */
    private static final Mixer.Info INFO = new Mixer.Info("test", "tests", "a sound device for the tests", "1") {
    };

    @Override
    public Mixer.Info[] getMixerInfo() {
        // Without present, AudioSystem finds no mixer here, as if no sound device were fitted.
        return present ? new Mixer.Info[] {INFO} : new Mixer.Info[0];
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        return line(Mixer.class, (proxy, method, args) -> switch (method.getName()) {
            // Only clips are offered; every other kind of line is refused.
            case "isLineSupported" -> ((Line.Info) args[0]).getLineClass() == Clip.class;
            case "getMaxLines" -> AudioSystem.NOT_SPECIFIED;
            case "getMixerInfo" -> INFO;
            case "getLine" -> line(Clip.class, (clip, m, a) -> {
                // Only an open with one argument, the stream, is recorded and counted.
                if (m.getName().equals("open") && a.length == 1) {
                    played = ((AudioInputStream) a[0]).getFormat();
                    stream = (AudioInputStream) a[0];
                    openClips++;
                }
                if (m.getName().equals("close")) {
                    openClips--;
                }
                if (m.getName().equals("addLineListener")) {
                    // The listener hears STOP, at frame 0, only when endAll runs.
                    ends.add(() -> ((LineListener) a[0]).update(new LineEvent((Line) clip, LineEvent.Type.STOP, 0)));
                }
                // Every getControl call answers with a new master gain control in dB from -80 to
                // 1000; setting it only stores the value in gain.
                return m.getName().equals("getControl") ? new FloatControl(FloatControl.Type.MASTER_GAIN, -80, 1000, 0.1f, -1, 0, "dB") {
                    @Override
                    public void setValue(float value) {
                        gain = value;
                    }
                } : none(m.getReturnType());
            });
            default -> none(method.getReturnType());
        });
    }

    /** Every clip started so far plays to its end: its listeners hear it stop. */
    static void endAll() {
        ends.forEach(Runnable::run);
        ends.clear();
    }

    /** The default value of a return type (false, 0 or null). */
    private static Object none(Class<?> type) {
        // A one-element array of a primitive type holds that type's default, e.g. 0 for int; void
        // and object types give null.
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /**
     * A proxy of the single interface type, with every call on it going to answers.
     */
    private static <T> T line(Class<T> type, java.lang.reflect.InvocationHandler answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, answers));
    }
}
