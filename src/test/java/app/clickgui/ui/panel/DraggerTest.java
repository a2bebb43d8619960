/*
 * Checks Dragger's move arithmetic. A drag starts only on button 0 when the caller allows it, and
 * each move adds the mouse's change since the press. Only a button-0 release ends the drag.
 */
package app.clickgui.ui.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DraggerTest {
    @Test
    void dragsWhileTheLeftButtonIsHeldAndTheCallerAllowsIt() {
        Dragger dragger = new Dragger(30, 40);
        // The button-1 press and the disallowed press are both ignored, so the move leaves x at
        // 30.
        dragger.beginDrag(100, 100, 1, true);
        dragger.beginDrag(100, 100, 0, false);
        dragger.dragTo(150, 150);
        assertEquals(30, dragger.getX());

        dragger.beginDrag(100, 100, 0, true);
        // Pressed at (100, 100) and moved to (110, 120): x = 30 + 10 = 40 and y = 40 + 20 = 60.
        dragger.dragTo(110, 120);
        assertEquals(40, dragger.getX());
        assertEquals(60, dragger.getY());

        // Releasing button 1 does not end the drag, so a further 10 px move takes x to 50; the
        // button-0 release then stops it.
        dragger.endDrag(1);
        dragger.dragTo(120, 120);
        assertEquals(50, dragger.getX());
        dragger.endDrag(0);
        dragger.dragTo(200, 200);
        assertEquals(50, dragger.getX());
        assertEquals(60, dragger.getY());
    }

    @Test
    void mirroredDragMovesXAgainstTheMouse() {
        Dragger dragger = new Dragger(30, 40);
        // In a mirrored drag x moves against the mouse: going from 100 to 90 gives 30 + 10 = 40,
        // while y follows it: 40 + 10 = 50.
        dragger.beginMirroredDrag(100, 100, 0, true);
        dragger.dragToMirrored(100, 100);
        assertEquals(30, dragger.getX());
        dragger.dragToMirrored(90, 110);
        assertEquals(40, dragger.getX());
        assertEquals(50, dragger.getY());
    }
}
