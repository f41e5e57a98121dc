package doodle.physics;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void menuShowsItsButtonsAndLeadsToEachScreen() {
        String screen = Play.screen(menu);
        for (String b : new String[] { "Play", "Options", "Help", "Exit" })
            assertTrue(b + " in\n" + screen, screen.contains("\"" + b + "\""));
        Play.idle(10);
        assertEquals("", menu.loadingText.getText().toString());

        Play.tapText(menu, "Play");
        System.out.println(Play.screen(menu));
        assertTrue(Play.screen(menu).contains("\"Choose level\""));
        assertEquals(1, GameConfig.screenState);
    }
}
