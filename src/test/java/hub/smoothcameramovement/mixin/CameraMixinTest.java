/*
 * Checks the camera mixin through the launcher's per-input views: smoothing toward a cursor-driven
 * target, the pitch clamp, yaw folding, giving way to the game, and the third-person rules.
 * Settings are reset before each test because they are static and shared with StartTest.
 */
package hub.smoothcameramovement.mixin;

import static hub.smoothcameramovement.StartTest.run;
import static hub.smoothcameramovement.StartTest.views;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.List;

import hub.smoothcameramovement.SmoothCameraConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class CameraMixinTest {
    @BeforeEach
    void defaultSettings() {
        SmoothCameraConfig.setSmoothingFactor(0.08);
        SmoothCameraConfig.setBaseSensitivity(0.55);
        // This setting has only a toggle, so it is flipped back only when it is set.
        if (SmoothCameraConfig.isDisableInThirdPerson()) {
            SmoothCameraConfig.toggleDisableInThirdPerson();
        }
    }

    @Test
    void cursorMovementTurnsTheViewSmoothlyInPlaceOfTheGame() throws Exception {
        List<String> views = views(run("move 100 0", "move 110 0", "move 210 0", "frames 300"));
        // The first call only records the cursor, and the game's turning (15 degrees) stays cancelled.
        assertEquals("yaw 0.00 pitch 0.00", views.get(0));
        // 10 px * 0.55 = 5.5 degrees away, moved by 0.08.
        assertEquals("yaw 0.44 pitch 0.00", views.get(1));
        // 60.06 degrees away, beyond 10, moved by 0.08 * 1.5.
        assertEquals("yaw 7.65 pitch 0.00", views.get(2));
        // After 300 more frames, the view settles at the target of 110 px * 0.55 = 60.5 degrees.
        assertEquals("yaw 60.50 pitch 0.00", views.get(3));
    }

    @Test
    void pitchTargetStaysWithinNinetyDegrees() throws Exception {
        // 1000 px * 0.55 asks for 550 degrees, so the target stops at 90, and the move back then
        // takes it down to -90.
        List<String> views = views(run("frames 1", "move 0 1000", "frames 300", "move 0 -1000", "frames 300"));
        assertEquals("yaw 0.00 pitch 90.00", views.get(2));
        assertEquals("yaw 0.00 pitch -90.00", views.get(4));
    }

    @Test
    void yawDifferenceFoldsIntoHalfATurn() throws Exception {
        Method normalize = CameraMixin.class.getDeclaredMethod("smoothcameramovement$normalizeAngle", double.class);
        normalize.setAccessible(true);
        CameraMixin mixin = new CameraMixin();
        // Each input is moved by whole turns of 360 into the half-turn around zero.
        assertEquals(-10.0, (double) normalize.invoke(mixin, 350.0), 1e-9);
        assertEquals(170.0, (double) normalize.invoke(mixin, -190.0), 1e-9);
        assertEquals(5.0, (double) normalize.invoke(mixin, 725.0), 1e-9);
    }

    @Test
    void gameTurnsWhenDisabledAndScreensBringNoJump() throws Exception {
        // Index 2 is the move made while disabled (100 px * 0.15). Index 4 is the 10 px move just
        // after re-enabling, which brings no jump.
        List<String> disabled = views(run("frames 1", "key K", "move 100 0", "key K", "move 110 0"));
        assertEquals("yaw 15.00 pitch 0.00", disabled.get(2));
        assertEquals("yaw 15.00 pitch 0.00", disabled.get(4));

        // The jump to 500,500 happens under the open screen, so only the later 10 px counts: 10 *
        // 0.55 * 0.08 = 0.44.
        List<String> views = views(run("frames 1", "key 0", "move 500 500", "frames 3", "click 200 170", "frames 1", "move 510 500"));
        assertEquals("yaw 0.00 pitch 0.00", views.get(3));
        assertEquals("yaw 0.44 pitch 0.00", views.get(6));
    }

    @Test
    void thirdPersonFollowsItsSettingAndLocksAfterStillness() throws Exception {
        // Index 5 is the move after the third-person button, Done and one camera cycle to the back
        // view, so the game turns 100 px * 0.15.
        assertEquals("yaw 15.00 pitch 0.00", views(run("key 0", "click 200 130", "click 200 170", "camera", "frames 1", "move 100 0")).get(5));
        // Turned off again for the runs below. There, 100 px * 0.55 = 55 degrees away is beyond
        // 10, so the view moves 0.08 * 1.5 of it: 6.6.
        SmoothCameraConfig.toggleDisableInThirdPerson();

        // Otherwise smoothed until the camera has been still for over 500 ms, then locked: the game turns,
        // and that rotation releases the lock: smoothing starts afresh.
        assertEquals("yaw 6.60 pitch 0.00", views(run("camera", "frames 1", "move 100 0")).get(2));

        List<String> views = views(run("camera", "frames 1", "wait 600", "move 100 0", "frames 1", "move 110 0"));
        assertEquals("yaw 15.00 pitch 0.00", views.get(3));
        // Smoothing restarts from 15: 10 px * 0.55 = 5.5 degrees away, moved by 0.08, adds 0.44.
        assertEquals("yaw 15.44 pitch 0.00", views.get(5));
    }
}
