/*
 * Robolectric tests of what follows the end of a level: the result panel and its stars, the score
 * and unlock files in the app's private file area, and how those files load in a fresh process.
 * Each test starts from a new process. The file, read and write helpers let the tests seed or
 * inspect config.mdx and scores.mdx directly. As the tests show, a score line begins with the
 * level and its stars, and config.mdx holds sound, quality and the unlocked level, separated by
 * semicolons.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import doodle.physics.body.SpriteBody;
import doodle.physics.score.ScoreStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.anddev.andengine.entity.IEntity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Before
    public void newProcess() throws Exception {
        Play.newProcess();
    }

    private static File file(String name) {
        return RuntimeEnvironment.getApplication().getFileStreamPath(name);
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    private static void write(String name, String text) throws Exception {
        // Creates the directory so that a write still works before the app has stored any file.
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Counts the stars lit on the result screen by checking which of the five star fields,
     * star1OnSprite to star5OnSprite, are attached to the scene.
     */
    private static int earnedStars(MenuScenes2 menu) {
        Object result = menu.getResultScreen();
        int earned = 0;
        for (int i = 1; i <= 5; i++)
            if (((IEntity) Play.field(result, "star" + i + "OnSprite")).getParent() != null)
                earned++;
        return earned;
    }

    /** Level 2: the ball falls onto the star by itself; star times 18, 9, 6, 4 and 3 s. */
    @Test
    public void aWinRatesTheTimeSavesTheScoreAndUnlocksTheNextLevel() throws Exception {
        GameSettings.unlockedLevel = 2;
        MenuScenes2 menu = Play.playLevel("2");
        // Adds 7 s to the measured time. The ball lands within the 2 s idle, so the time falls
        // between the 6 s and 9 s marks, which gives 2 stars.
        Play.level(menu).levelStartTime -= 7000; // as if the player had taken 7 s more
        Play.idle(2);
        assertTrue(WinLooseData.WIN);
        assertEquals(4, GameConfig.screenState);
        assertNotNull(Play.screen(menu), Play.find(Play.scene(menu), "Great!"));
        assertEquals(2, earnedStars(menu));
        // The message argument shows the whole file if the check fails.
        assertTrue(read("scores.mdx"), read("scores.mdx").startsWith("2;2;"));
        assertEquals(3, GameSettings.unlockedLevel);
        // This is sound on, quality 2 and unlocked level 3.
        assertEquals("1;2;3", read("config.mdx"));

        Play.tap(menu, 467, 400); // next level
        Play.idle(0.3);
        assertEquals(3, GameConfig.currentLevel);
        assertEquals(2, GameConfig.screenState);
        assertNull(Play.find(Play.scene(menu), "Great!"));

        // A new process reloads both files, which shows that the unlock and the score were stored,
        // and the level list then offers level 3.
        Play.newProcess();
        menu = Play.start(MenuScenes2.class);
        assertEquals(3, GameSettings.unlockedLevel);
        assertEquals(2, ScoreStore.getInstance().getScore(2).getScore());
        Play.tapText(menu, "Play");
        assertNotNull(Play.find(Play.scene(menu), "3"));
    }

    @Test
    public void aSlowerWinKeepsTheBestRating() throws Exception {
        // Seeds a 5-star record for level 2; a 2-star win must neither lower it nor rewrite the
        // file.
        write("scores.mdx", "2;5;3000\n");
        GameSettings.unlockedLevel = 2;
        MenuScenes2 menu = Play.playLevel("2");
        Play.level(menu).levelStartTime -= 7000;
        Play.idle(2);
        assertEquals(2, earnedStars(menu));
        assertEquals(5, ScoreStore.getInstance().getScore(2).getScore());
        assertEquals("2;5;3000\n", read("scores.mdx"));
    }

    @Test
    public void aLossShowsTheLossPanelAndLeavesTheScores() throws Exception {
        GameSettings.unlockedLevel = 4;
        MenuScenes2 menu = Play.playLevel("4");
        ((SpriteBody) Play.level(menu).balls.get(0)).getBody().setLinearVelocity(-15, -25);
        Play.idle(2);
        assertFalse(WinLooseData.WIN);
        assertNotNull(Play.screen(menu), Play.find(Play.scene(menu), "Oops!"));
        // A loss writes no score file and unlocks nothing.
        assertFalse(file("scores.mdx").exists());
        assertEquals(4, GameSettings.unlockedLevel);

        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Play.idle(0.2);
        assertEquals(1, GameConfig.screenState);
        assertNull(Play.find(Play.scene(menu), "Oops!"));
        assertNotNull(Play.find(Play.scene(menu), "Choose level"));
    }

    @Test
    public void missingOrBadFilesLoadWhatTheyCan() throws Exception {
        // With no files present, the defaults are sound on, quality 2, only level 1 unlocked and
        // no scores.
        MenuScenes2 menu = Play.start(MenuScenes2.class);
        assertTrue(GameSettings.soundOn);
        assertEquals(2, GameSettings.quality);
        assertEquals(1, GameSettings.unlockedLevel);
        assertNull(ScoreStore.getInstance().getScore(1));

        // The config has only two fields, so sound and quality are set and the default unlock
        // stays. The bad score line is skipped, and the lines around it still load.
        write("config.mdx", "0;1");
        write("scores.mdx", "5;3;100\nbad\n7;4;200\n");
        Play.newProcess();
        Play.start(MenuScenes2.class);
        assertFalse(GameSettings.soundOn);
        assertEquals(1, GameSettings.quality);
        assertEquals(1, GameSettings.unlockedLevel);
        assertEquals(3, ScoreStore.getInstance().getScore(5).getScore());
        assertEquals(4, ScoreStore.getInstance().getScore(7).getScore());

        // Quality 0 is taken, but an unlocked level of 0 is not, so level 1 stays unlocked.
        write("config.mdx", "1;0;0");
        Play.newProcess();
        Play.start(MenuScenes2.class);
        assertEquals(0, GameSettings.quality);
        assertEquals(1, GameSettings.unlockedLevel);
    }
}
