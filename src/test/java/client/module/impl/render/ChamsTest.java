/*
 * Starts the test client, finds the Chams and ItemPhysics modules by exact name, toggles each once
 * and asserts it then reports itself enabled.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.TestClient;
import app.clickgui.module.Module2;
import app.config.ClientCore;

class ChamsTest {
    @Test
    void chamsAndItemPhysicsAreRegisteredAndTheirStateIsReadByName() {
        TestClient.start();
        for (String name : new String[] {"Chams", "ItemPhysics"}) {
            // orElseThrow fails the test outright when no registered module has that name.
            Module2 module = ClientCore.moduleManager.getModules().stream().filter(m -> m.name.equals(name)).findFirst().orElseThrow();
            module.toggle();
            assertTrue(module.isEnabled(), name);
        }
    }
}
