/*
 * Robolectric tests of the level data and the level list. The bundled level file must hold ids 1
 * to 160 and two special ids. LevelIO's parser is fed hand-written files through a fake resources
 * object, to show that a single bad line makes the whole read fail. The menu's level list is then
 * driven by taps, checking paging, locked slots and the start of a level.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import doodle.physics.level.LevelConfig;
import doodle.physics.levels.LevelIO;
import doodle.physics.levels.Levels;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelListTest {
    @Before
    public void newProcess() throws Exception {
        // Restores the static flags and drops the singletons, so no unlock, page or level state
        // leaks in from an earlier test.
        Play.newProcess();
    }

    @Test
    public void theLevelFileHoldsEveryLevelTheScreensCanStart() {
        Levels levels = Levels.getInstance();
        levels.setContext(RuntimeEnvironment.getApplication());
        levels.reload(0);
        // Every id from 1 to 160 must resolve and need at least one saved ball; a missing id fails
        // with its number in the message.
        for (long id = 1; id <= 160; id++) {
            LevelConfig level = levels.getLevel(id);
            assertNotNull("level " + id, level);
            assertTrue("level " + id + " has balls to save", level.getBallsToSave() >= 1);
        }
        // The two ids outside the numbered range are the Practice level (named by its own id) and
        // the secret level started from the help pages.
        assertEquals("999999999", levels.getLevel(999999999L).getName());
        assertNotNull(levels.getLevel(111111111L));
    }

    /** A level file whose raw resource is the given text. */
    private static Context withLevelFile(final String text) {
        final Context app = RuntimeEnvironment.getApplication();
        final Resources real = app.getResources();
        // Any raw resource id opened through these resources yields the given text, while assets,
        // metrics and configuration come from the real application.
        final Resources res = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(text.getBytes());
            }
        };
        // The wrapper keeps everything else of the application context and swaps in only the fake
        // resources.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
    }

    @Test
    public void aBadLineAbortsTheWholeFile() throws Exception {
        // The comment line is skipped, so only one level comes back. Each bad text is appended
        // after this good line: a line with none where the good one has 0;9.1, a line cut off
        // after six fields, and an empty line. Each must throw IOException rather than return the
        // good level alone.
        String good = "# comment\n7/7/A/B/1/1/0/60;30;20;15;10/0;9.1/none/400,300/none/220,150/none/none\n";
        assertEquals(1, new LevelIO().readLevels(withLevelFile(good), 0).size());
        for (String bad : new String[] { "8/8/A/B/1/1/0/60;30;20;15;10/none/none/400,300/none/220,150/none/none\n",
                "9/9/A/B/1/1\n", "\n" }) {
            try {
                new LevelIO().readLevels(withLevelFile(good + bad), 0);
                fail("accepted " + bad);
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void pageOneShowsUnlockedLevelsAndTheArrowTurnsThePage() {
        // With twelve levels unlocked, page 1 (levels 1 to 10) is fully open and page 2 has only
        // 11 and 12 open.
        GameSettings.unlockedLevel = 12;
        MenuScenes2 menu = Play.start(MenuScenes2.class);
        Play.tapText(menu, "Play");
        String page1 = Play.screen(menu);
        for (int i = 1; i <= 10; i++)
            assertTrue(i + " in\n" + page1, page1.contains("\"" + i + "\""));

        // Page 2 covers levels 11 to 20. Splitting the dump on the quoted "?" with limit -1 gives
        // one more piece than there are matches, so eight matches mean 13 to 20 show as locked.
        Play.tap(menu, 644, 65); // the next-page arrow
        assertEquals(2, GameConfig.levelListPage);
        String page2 = Play.screen(menu);
        assertTrue(page2, page2.contains("\"11\"") && page2.contains("\"12\""));
        assertEquals(8, page2.split("\"\\?\"", -1).length - 1);

        // Tapping a locked slot does nothing: the screen state stays 1, the level list.
        Play.tap(menu, 100, 295); // level 16, locked
        assertEquals(1, GameConfig.screenState);

        // An unlocked number starts its level. After half a second the state is 2 and playing, and
        // the list's title is gone from the scene and its child scenes.
        Play.tapText(menu, "12");
        Play.idle(0.5);
        assertEquals(12, GameConfig.currentLevel);
        assertEquals(2, GameConfig.screenState);
        assertTrue(GameConfig.isPlaying);
        assertNull(Play.find(Play.scene(menu), "Choose level"));
    }
}
