/*
 * Robolectric tests of level play, driven through the Play helper. Each test starts a fresh
 * process and opens a level, then feeds strokes, touches, taps and key presses to the MenuScenes2
 * activity. Between steps it idles the looper so that physics, timers and scene changes run.
 * Assertions read the level's bodies, balls and removable hinges, and the static GameConfig flags.
 * Tests that need another level call newProcess again and reopen it, which replaces menu and
 * level. The level field must be re-read whenever the menu enters a level anew.
 */
package doodle.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;

import doodle.physics.body.ContactBody;
import doodle.physics.body.SpriteBody;
import doodle.physics.scene.GameScreen;

import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 4: a ball on a shelf at the left, a star on the floor at the right, room to draw above. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private MenuScenes2 menu;
    /**
     * Set by start, and re-read after a level is chosen again from the level list, because that
     * gives a new level object.
     */
    private PlayLevel level;

    @Before
    public void startLevel4() throws Exception {
        Play.newProcess();
        // Raised before start so that level 4 can be picked from the level list.
        GameSettings.unlockedLevel = 12;
        start("4");
        // Level 4 has a single ball, and later tests rely on this when they read balls.get(0).
        assertEquals(1, level.balls.size());
    }

    private void start(String number) {
        menu = Play.playLevel(number);
        level = Play.level(menu);
    }

    /**
     * Reads the level's private removableHinges list by reflection; the tests only check its size.
     */
    private List<?> hinges() {
        return (List<?>) Play.field(level, "removableHinges");
    }

    /**
     * Sends a key-down to the activity, then idles 0.2 s so the scene change it causes has run
     * before the next assertion.
     */
    private void key(int code) {
        menu.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        Play.idle(0.2);
    }

    /**
     * A closed stroke around a box from (450,80) to (550,160) in screen pixels, so its centre lies
     * at x 500, in open space above the level.
     */
    private void drawSquare() {
        Play.stroke(menu, 450, 80, 500, 80, 550, 80, 550, 120, 550, 160, 500, 160, 450, 160, 450, 120, 450, 90);
    }

    @Test
    public void aStrokeBecomesAFallingBodyATinyOneAHingeAThinOneNothing() {
        drawSquare();
        assertEquals(1, level.bodies.size());
        Body body = ((ContactBody) level.bodies.get(0)).getBody();
        float y = body.getPosition().y;
        // After half a second of idling, the body's y has grown by more than one physics unit,
        // which shows it is falling.
        Play.idle(0.5);
        assertTrue(body.getPosition().y > y + 1);

        // A triangle about 10.5 px on a side is too small to become a body, so it becomes a hinge
        // instead and the body count stays at one.
        Play.stroke(menu, 600, 60, 610.5f, 60, 605.25f, 69.1f);
        assertEquals(1, level.bodies.size());
        assertEquals(1, hinges().size());

        // A stroke 200 px long but only 12 px tall is too thin, so it adds neither a body nor a
        // hinge.
        Play.stroke(menu, 400, 100, 500, 100, 600, 100, 600, 112);
        assertEquals(1, level.bodies.size());
        assertEquals(1, hinges().size());
    }

    @Test
    public void aDrawnShapeExpiresAfterTheLevelsShapeLifetime() throws Exception {
        Play.newProcess();
        GameSettings.unlockedLevel = 101;
        GameConfig.levelListPage = 11; // the level list's page
        start("101"); // shapes live 30 s
        drawSquare();
        ContactBody shape = (ContactBody) level.bodies.get(0);
        // The lifetime is in milliseconds, and half a second of idling is far below it, so the
        // shape is still there.
        assertEquals(30000, shape.getLifetime());
        Play.idle(0.5);
        assertEquals(1, level.bodies.size());
        // Backdating the creation time to 30500 ms ago puts the shape half a second past its 30000
        // ms lifetime, so the next update removes it.
        shape.setTime(System.currentTimeMillis() - 30500); // drawn 30.5 s ago
        Play.idle(0.5);
        assertEquals(0, level.bodies.size());
        // Removing the body also detaches its drawn shape from the scene.
        assertEquals(null, shape.getShape().getParent());
    }

    @Test
    public void aBallThatLeavesThePlayAreaLeavesTheWorld() throws Exception {
        Play.newProcess();
        GameSettings.unlockedLevel = 35;
        GameConfig.levelListPage = 4; // the level list's page
        start("35"); // two balls, one to save
        Body ball = ((SpriteBody) level.balls.get(0)).getBody();
        // x -5 physics units is -160 px at 32 px per unit, outside the play area.
        ball.setTransform(-5, 5, 0);
        Play.idle(0.3);
        // Only one of level 35's two balls is left, yet the level has not ended.
        assertEquals(1, level.balls.size());
        assertTrue(GameConfig.isPlaying); // still playing
        // The ball's body must also be gone from the physics world, not only from the balls list.
        for (Body body : level.gameManager.getPhysicsWorld().getBodies())
            assertNotSame(ball, body);
    }

    @Test
    public void aStrokeCutShortByThePauseMenuIsNotJoinedToTheNextOne() {
        // This stroke gets a down and two moves but is never lifted; the pause menu cuts in before
        // it ends.
        long down = android.os.SystemClock.uptimeMillis();
        Play.touch(menu, android.view.MotionEvent.ACTION_DOWN, 100, 60, down);
        Play.touch(menu, android.view.MotionEvent.ACTION_MOVE, 150, 60, down);
        Play.touch(menu, android.view.MotionEvent.ACTION_MOVE, 200, 90, down);
        key(KeyEvent.KEYCODE_MENU);
        Play.tap(menu, 250, 310); // continue
        drawSquare();
        Body body = ((ContactBody) level.bodies.get(0)).getBody();
        // The factor 32 converts physics units to pixels. Had the unfinished points at x 100 to
        // 200 been joined to the square, its centre would shift well left of 500.
        assertEquals(500, body.getWorldCenter().x * 32, 10); // the square's centre
    }

    @Test
    public void levelOnesTutorialTurnsOffAndOn() throws Exception {
        Play.newProcess();
        start("1");
        // tutorialSprite is read by reflection from the GameScreen singleton; it counts as shown
        // while it has a parent.
        IEntity tutorial = (IEntity) Play.field(GameScreen.getInstance(), "tutorialSprite");
        assertNotNull(tutorial.getParent());
        Play.tap(menu, 360, 440); // the tutorial button
        assertNull(tutorial.getParent());
        Play.tap(menu, 360, 440);
        assertNotNull(tutorial.getParent());
    }

    @Test
    public void aLongPressPinsAHingeAndADoubleTapRemovesItOrTheShapeUnderIt() {
        // A press held 0.3 s pins a hinge at (600,100), and a double tap on the same point removes
        // it.
        Play.press(menu, 600, 100, 0.3);
        assertEquals(1, hinges().size());
        Play.doubleTap(menu, 600, 100);
        assertEquals(0, hinges().size());

        // A 0.1 s press is too short to pin anything.
        Play.press(menu, 600, 100, 0.1);
        assertEquals(0, hinges().size());

        drawSquare();
        Play.idle(1.5);
        Body body = ((ContactBody) level.bodies.get(0)).getBody();
        // The square's centre after 1.5 s of falling, in pixels; a double tap there removes the
        // shape and leaves no hinge.
        Play.doubleTap(menu, body.getWorldCenter().x * 32, body.getWorldCenter().y * 32);
        assertEquals(0, level.bodies.size());
        assertEquals(0, hinges().size());
    }

    @Test
    public void aPressOnAShapeAndAReleaseElsewhereDragsIt() {
        drawSquare();
        Play.idle(1.5);
        Body body = ((ContactBody) level.bodies.get(0)).getBody();
        float x = body.getWorldCenter().x * 32, y = body.getWorldCenter().y * 32;
        long down = android.os.SystemClock.uptimeMillis();
        Play.touch(menu, android.view.MotionEvent.ACTION_DOWN, x, y, down);
        // Releasing 100 px left and 50 px up from the press point gives a velocity of (-10,-5),
        // one tenth of the drag in pixels.
        Play.touch(menu, android.view.MotionEvent.ACTION_UP, x - 100, y - 50, down);
        assertEquals(-10, body.getLinearVelocity().x, 0.01);
        assertEquals(-5, body.getLinearVelocity().y, 0.01);
    }

    @Test
    public void thePauseMenuContinuesRetriesAndQuitsAndBackQuitsToTheMenu() {
        key(KeyEvent.KEYCODE_MENU);
        // screenState 3 is the pause menu and 2 is plain play, as the asserts that follow show.
        assertEquals(3, GameConfig.screenState);
        assertTrue(GameConfig.isPaused);
        Play.tap(menu, 250, 310); // continue
        assertEquals(2, GameConfig.screenState);
        assertFalse(GameConfig.isPaused);

        drawSquare();
        Body ball = ((SpriteBody) level.balls.get(0)).getBody();
        // Moves the ball away so that retry has something to undo.
        ball.setLinearVelocity(3, 0);
        Play.idle(0.5);
        key(KeyEvent.KEYCODE_MENU);
        Play.tap(menu, 360, 310); // retry
        Play.idle(0.2);
        assertEquals(0, level.bodies.size());
        // After retry, the drawn square is gone and the ball is back at its start x of 240 px,
        // which is 7.5 units.
        assertEquals(240 / 32f, ((SpriteBody) level.balls.get(0)).getBody().getPosition().x, 0.1);
        assertTrue(GameConfig.isPlaying);
        assertFalse(GameConfig.isPaused);

        key(KeyEvent.KEYCODE_MENU);
        Play.tap(menu, 470, 310); // quit
        Play.idle(0.2);
        // Quit leads to the level list (state 1). Choosing 4 there builds a new level, so level
        // must be re-read.
        assertEquals(1, GameConfig.screenState);
        assertFalse(GameConfig.isPlaying);
        assertNotNull(Play.find(Play.scene(menu), "Choose level"));
        Play.tapText(menu, "4");
        level = Play.level(menu);

        key(KeyEvent.KEYCODE_MENU);
        // Back on the pause menu resumes play instead of leaving the level.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(2, GameConfig.screenState);
        assertFalse(GameConfig.isPaused);

        // Back during play goes to the main menu (state 0) and leaves no child scene.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(0, GameConfig.screenState);
        assertFalse(GameConfig.isPlaying);
        assertNull(Play.scene(menu).getChildScene());
    }
}
