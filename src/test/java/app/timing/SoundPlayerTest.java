/*
 * Checks SoundPlayer against TestAudioDevice, a sound device that offers a clip only while its
 * present flag is set and records the format, gain, stream and open clip count of what plays. Each
 * test starts the client and resets that record, ending clips left from earlier tests; afterwards
 * the device is withdrawn so other tests don't see it.
 */
package app.timing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.TestClient;
import app.config.ClientCore;

class SoundPlayerTest {
    @BeforeEach
    void inGame() {
        TestClient.start();
        TestAudioDevice.played = null;
        TestAudioDevice.gain = null;
        // Ending leftover clips fires their stop listeners before the open count is zeroed.
        TestAudioDevice.endAll();
        TestAudioDevice.openClips = 0;
    }

    @AfterEach
    void leave() {
        TestAudioDevice.present = false;
    }

    @Test
    void playsTheOnAndOffSoundsAtTheSoundModulesVolume() {
        TestAudioDevice.present = true;
        ClientCore.moduleManager.clickGui.volumeSetting.setValue(40);
        SoundPlayer.playOnSound(1, 1);
        assertEquals(22050, TestAudioDevice.played.getSampleRate());
        // The gain set on the clip is ten times the volume setting: 40 gives 400, 3 gives 30.
        assertEquals(400, TestAudioDevice.gain);

        TestAudioDevice.played = null;
        ClientCore.moduleManager.clickGui.volumeSetting.setValue(3);
        SoundPlayer.playOffSound(1, 1);
        assertEquals(22050, TestAudioDevice.played.getSampleRate());
        assertEquals(30, TestAudioDevice.gain);
    }

    @Test
    void eachPlayedSoundClosesItsStreamAndItsClipOnceItHasPlayed() {
        TestAudioDevice.present = true;
        SoundPlayer.playOnSound(1, 1);
        // available() throws on a closed AudioInputStream, which shows the stream was closed once
        // the clip had it.
        assertThrows(IOException.class, TestAudioDevice.stream::available, "stream closed");
        SoundPlayer.playOffSound(1, 1);
        assertThrows(IOException.class, TestAudioDevice.stream::available, "stream closed");
        // Both clips stay open until their stop listeners run; endAll plays them to the end, which
        // closes each.
        assertEquals(2, TestAudioDevice.openClips, "still playing");
        TestAudioDevice.endAll();
        assertEquals(0, TestAudioDevice.openClips);
    }

    @Test
    void withoutASoundDeviceNothingPlaysAndNothingIsThrown() {
        SoundPlayer.playOnSound(1, 1);
        SoundPlayer.playOffSound(1, 1);
        // With no device offered nothing was opened, and neither call threw.
        assertNull(TestAudioDevice.played);
    }
}
