package app.timing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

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
    }

    @AfterEach
    void leave() {
        TestAudioDevice.present = false;
    }

    @Test
    void playsTheOnAndOffSoundsAtTheSoundModulesVolume() {
        TestAudioDevice.present = true;
        ClientCore.instance.soundModule.volumeSetting.setValue(40);
        SoundPlayer.playOnSound(1, 1);
        assertEquals(22050, TestAudioDevice.played.getSampleRate());
        assertEquals(400, TestAudioDevice.gain);

        TestAudioDevice.played = null;
        ClientCore.instance.soundModule.volumeSetting.setValue(3);
        SoundPlayer.playOffSound(1, 1);
        assertEquals(22050, TestAudioDevice.played.getSampleRate());
        assertEquals(30, TestAudioDevice.gain);
    }

    @Test
    void withoutASoundDeviceNothingPlaysAndNothingIsThrown() {
        SoundPlayer.playOnSound(1, 1);
        SoundPlayer.playOffSound(1, 1);
        assertNull(TestAudioDevice.played);
    }
}
