/*
 * Robolectric tests of the two activities outside play. Splash is the launcher entry: after its
 * splash time it shows a not-licensed dialog, and that dialog's button finishes it. Congrats shows
 * its texts and closes on its button. Each test starts from a new process.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void newProcess() throws Exception {
        Play.newProcess();
    }

    @Test
    public void theLauncherStartEndsAtTheNotLicensedDialog() throws Exception {
        // Asks the package manager which activity the manifest marks as the launcher, as Android
        // does when the app starts.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(Splash.class.getName(), launchers.get(0).activityInfo.name);

        Splash splash = Play.start(Splash.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Idles half a second past the splash time so that the step after the splash has run.
        Play.idle(Parameters.SPLASH_TIME + 0.5);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This copy of the game is not licensed.", shadowOf(dialog).getMessage().toString());
        // No activity is started, and the splash stays open until the dialog's positive button is
        // pressed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Play.idle(0.1);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void congratsShowsItsTextsAndClosesOnItsButton() {
        Congrats congrats = Play.start(Congrats.class);
        String screen = Play.screen(congrats);
        assertTrue(screen, screen.contains("\"Congratulations!\"") && screen.contains("\"You solved every level.\""));
        // Tapping the button at (75,419) in screen pixels finishes the activity.
        Play.tap(congrats, 75, 419);
        assertTrue(congrats.isFinishing());
    }
}
