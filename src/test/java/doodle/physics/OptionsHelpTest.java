/*
 * Tests of the Options and Help screens. The options toggles must change their label, the saved
 * config.mdx file, the click sound's play count and the settings that a new process reads back.
 * The help pages are turned with the arrows, and the buttons on the last page and on the level
 * list start the secret and practice levels.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import doodle.physics.resource.DoodleSoundManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.anddev.andengine.audio.sound.Sound;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsHelpTest {
    private MenuScenes2 menu;

    @Before
    public void start() throws Exception {
        Play.newProcess();
        menu = Play.start(MenuScenes2.class);
    }

    private static String config() throws Exception {
        // The options file lives in the app's private files directory; its text is compared whole,
        // e.g. "1;0;1" for sound on and quality 0.
        return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("config.mdx").toPath()),
                StandardCharsets.UTF_8);
    }

    private static int clicks() {
        // Reads the private sounds map by reflection; the sound under key 2 is the menu click,
        // whose play count shows whether a tap made a sound.
        Map<?, ?> sounds = (Map<?, ?>) Play.field(DoodleSoundManager.getInstance(), "sounds");
        return ((Sound) sounds.get(2)).getPlayCount();
    }

    @Test
    public void theTogglesChangeTheirLabelTheSavedFileAndTheGame() throws Exception {
        Play.tapText(menu, "Options");
        int clicks = clicks();
        // Each label shows the current value and a tap moves to the next one. Quality cycles 2
        // (high), 0 (low), 1 (medium), back to 2, and every toggle rewrites the file.
        Play.tapText(menu, "Quality: high");
        assertEquals(clicks + 1, clicks());
        assertEquals(0, GameSettings.quality);
        assertEquals("1;0;1", config());
        Play.tapText(menu, "Quality: low");
        assertEquals(1, GameSettings.quality);

        // Turning sound off saves 0 as the first field; the later quality toggle must then leave
        // the play count unchanged.
        Play.tapText(menu, "Sound: on");
        assertFalse(GameSettings.soundOn);
        assertEquals("0;1;1", config());
        clicks = clicks();
        Play.tapText(menu, "Quality: medium"); // clicks, silently
        assertEquals(clicks, clicks());
        assertNotNull(Play.find(Play.scene(menu), "Sound: off"));
        assertNotNull(Play.find(Play.scene(menu), "Quality: high"));

        Play.tap(menu, 60, 420); // the back icon
        assertEquals(0, GameConfig.screenState);
        assertNull(Play.scene(menu).getChildScene());

        // A fresh process must read the file back: sound stays off, and quality is 2 from the last
        // toggle, which the file assertions never checked directly.
        Play.newProcess();
        menu = Play.start(MenuScenes2.class);
        assertFalse(GameSettings.soundOn);
        assertEquals(2, GameSettings.quality);
        Play.tapText(menu, "Options");
        assertNotNull(Play.find(Play.scene(menu), "Sound: off"));
    }

    @Test
    public void helpPagesTurnAndBackReturnsToTheMenu() {
        Play.tapText(menu, "Help");
        assertNotNull(Play.find(Play.scene(menu), "Draw a shape with your finger."));
        // The arrow at (660, 65) turns to the next page and the one at (60, 65) to the previous
        // one. Page 2 replaces page 1's text, six more taps reach Credits on page 8, and one more
        // reaches the Secret level page.
        Play.tap(menu, 660, 65); // next page
        assertNotNull(Play.find(Play.scene(menu), "Lead the balls to the stars."));
        assertNull(Play.find(Play.scene(menu), "Draw a shape with your finger."));
        for (int i = 0; i < 6; i++)
            Play.tap(menu, 660, 65);
        assertNotNull(Play.find(Play.scene(menu), "Credits"));
        Play.tap(menu, 660, 65);
        assertNotNull(Play.find(Play.scene(menu), "Secret level"));
        Play.tap(menu, 60, 65); // previous page
        assertNotNull(Play.find(Play.scene(menu), "Credits"));

        // The help screen's back icon at (60, 415) differs from the options' one at (60, 420);
        // both return to state 0 with no child scene.
        Play.tap(menu, 60, 415); // back
        assertEquals(0, GameConfig.screenState);
        assertNull(Play.scene(menu).getChildScene());
    }

    @Test
    public void theSecretAndThePracticeButtonsStartTheirLevels() {
        Play.tapText(menu, "Help");
        // Eight next-page taps go from page 1 to the Secret level page.
        for (int i = 0; i < 8; i++)
            Play.tap(menu, 660, 65);
        Play.tap(menu, 440, 440); // the secret level's button
        // The secret level runs as a normal level: state 2 and playing, not practice.
        assertEquals(111111111L, GameConfig.currentLevel);
        assertEquals(2, GameConfig.screenState);
        assertTrue(GameConfig.isPlaying);
        assertFalse(GameConfig.isPractice);

        // Back from the running level, then the list's help button opens help at page 1, and its
        // back icon returns straight to the menu, not to the list.
        menu.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Play.idle(0.3);
        Play.tapText(menu, "Play");
        Play.tap(menu, 620, 450); // the list's help button
        assertNotNull(Play.find(Play.scene(menu), "Draw a shape with your finger."));
        Play.tap(menu, 60, 415); // back to the menu
        Play.tapText(menu, "Play");
        Play.tapText(menu, "Practice");
        Play.idle(0.3);
        // Practice runs the level whose id is 999999999, with the practice flag set.
        assertEquals(999999999L, GameConfig.currentLevel);
        assertEquals(2, GameConfig.screenState);
        assertTrue(GameConfig.isPractice);
    }
}
