/*
 * Main menu tests. Each of the four buttons opens its screen and the back key returns to the menu,
 * checked through the screen state codes (1 list, 5 options, 6 help) and the absence of a child
 * scene. Back on the menu itself and Exit both finish the activity, and volume keys are left to
 * the system.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private MenuScenes2 menu;

    @Before
    public void start() throws Exception {
        Play.newProcess();
        menu = Play.start(MenuScenes2.class);
    }

    private void back() {
        // Only the key-down is sent; the 0.2 s idle lets the screen change posted by the handler
        // run before the state is checked.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Play.idle(0.2);
    }

    private void assertOnMenu() {
        // State 0 with no child scene is the menu itself; each sub-screen sets its own state and
        // attaches a child scene.
        assertEquals(0, GameConfig.screenState);
        assertEquals(null, Play.scene(menu).getChildScene());
    }

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() {
        String screen = Play.screen(menu);
        for (String b : new String[] { "Play", "Options", "Help", "Exit" })
            assertTrue(b + " in\n" + screen, screen.contains("\"" + b + "\""));
        // After ten seconds the loading text must have been cleared.
        Play.idle(10);
        assertEquals("", menu.loadingText.getText().toString());

        Play.tapText(menu, "Play");
        assertTrue(Play.screen(menu), Play.screen(menu).contains("\"Choose level\""));
        assertEquals(1, GameConfig.screenState);
        back();
        assertOnMenu();

        Play.tapText(menu, "Options");
        assertTrue(Play.screen(menu), Play.screen(menu).contains("\"Sound: on\""));
        assertEquals(5, GameConfig.screenState);
        back();
        assertOnMenu();

        Play.tapText(menu, "Help");
        assertTrue(Play.screen(menu), Play.screen(menu).contains("\"Draw a shape with your finger.\""));
        assertEquals(6, GameConfig.screenState);
        back();
        assertOnMenu();

        assertFalse(menu.isFinishing());
        Play.tapText(menu, "Exit");
        // Exit closes the game after a short timed delay, so the activity is finishing only once a
        // second has passed.
        Play.idle(1);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backOnTheMenuEndsTheGameAndVolumeKeysGoToTheSystem() {
        int up = KeyEvent.KEYCODE_VOLUME_UP;
        // Returning false for volume-up leaves the key to the system, so the volume still changes.
        assertFalse(menu.onKeyDown(up, new KeyEvent(KeyEvent.ACTION_DOWN, up)));
        back();
        assertTrue(menu.isFinishing());
    }
}
