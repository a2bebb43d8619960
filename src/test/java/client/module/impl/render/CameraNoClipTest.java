package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import app.events.StateEvent;

class CameraNoClipTest {
    @Test
    void theCameraStateSaysNoClipOnlyWhileEnabled() {
        TestClient.start();
        StateEvent camera = new StateEvent();
        EventDispatcher.onEvent(camera);
        assertFalse(camera.isState());

        TestWorld.enable(CameraNoClip.class);
        EventDispatcher.onEvent(camera);
        assertTrue(camera.isState());
    }
}
