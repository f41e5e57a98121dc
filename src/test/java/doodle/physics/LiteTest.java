/*
 * Tests of the Lite variant. The splash opens the menu without a licence check, and the badges and
 * banner start a market intent, or nothing when no app can take it. The level list asks the player
 * to buy past page 1, and the ad banner is shown on the menu and on a level start, then hidden by
 * timers.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Lite variant: GameConfig.isDebugA set. */
@RunWith(RobolectricTestRunner.class)
public class LiteTest {
    @Before
    public void lite() throws Exception {
        Play.newProcess();
        // Set after newProcess, because newProcess puts every GameConfig flag back to its recorded
        // first value.
        GameConfig.isDebugA = true;
    }

    @Test
    public void theSplashOpensTheMenuWithoutALicenceCheck() {
        Splash splash = Play.start(Splash.class);
        // Half a second past the splash time lets its timed callback run and start the next
        // activity.
        Play.idle(Parameters.SPLASH_TIME + 0.5);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuScenes2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theBadgesOpenTheMarketPageOrNothingWhenNoAppTakesIt() {
        MenuScenes2 menu = Play.start(MenuScenes2.class);
        assertNotNull(Play.find(Play.scene(menu), "Lite version"));
        // The badge tap must start a view intent on the market page of this package.
        Play.tap(menu, 669, 116); // the badge under the Lite labels
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=doodle.physics", market.getDataString());

        // With checkActivities on, Robolectric starts only intents that some activity resolves.
        // The market intent resolves to none, so the banner tap starts nothing, and the menu must
        // not finish because of it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Play.tap(menu, 600, 30); // the banner
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void theLevelListAsksToBuyPastPageOne() {
        // Six unlocked levels, yet page 1 must show 5 and no 6, and the buy prompt appears only
        // after the arrow is tapped.
        GameSettings.unlockedLevel = 6;
        MenuScenes2 menu = Play.start(MenuScenes2.class);
        Play.tapText(menu, "Play");
        assertNotNull(Play.find(Play.scene(menu), "5"));
        assertNull(Play.find(Play.scene(menu), "6"));
        assertNull(Play.find(Play.scene(menu), "Want more levels?"));
        Play.tap(menu, 644, 65); // the next-page arrow
        assertNotNull(Play.screen(menu), Play.find(Play.scene(menu), "Want more levels?"));
    }

    @Test
    public void playShowsTheAdAndTheTimersHideIt() {
        MenuScenes2 menu = Play.start(MenuScenes2.class);
        assertTrue(menu.adBanner.isShown());
        // Ten idle seconds are enough for the timer to hide the banner; starting level 1 shows it
        // again and the same wait hides it.
        Play.idle(10);
        assertFalse(menu.adBanner.isShown());

        GameSettings.unlockedLevel = 2;
        Play.tapText(menu, "Play");
        Play.tapText(menu, "1");
        assertTrue(menu.adBanner.isShown());
        Play.idle(10);
        assertFalse(menu.adBanner.isShown());
    }
}
