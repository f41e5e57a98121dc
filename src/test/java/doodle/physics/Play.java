/*
 * Test driver shared by the game's Robolectric tests. newProcess puts the static flags of
 * GameConfig, GameSettings and WinLooseData back to their first values and drops each listed
 * singleton. start builds and resumes an activity, and idle moves the paused main looper's clock
 * on so timed work runs. The touch helpers turn camera points into surface-view MotionEvents, and
 * find walks the scene tree to locate visible texts for tapText.
 */
package doodle.physics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;

/** Test helper: starts the game's activities, lets time pass, and touches the screen as a finger would. */
final class Play {
    /**
     * Names are relative to doodle.physics; each class must have a static field named instance,
     * which newProcess sets to null so the next getInstance builds it anew.
     */
    private static final String[] SINGLETONS = { "resource.ResourceManager", "resource.DoodleSoundManager",
            "config.ConfigurationManager", "scene.GameScreen", "scene.ResourceManager", "score.ScoreStore",
            "levels.Levels", "state.StateManager", "core.scene.TextFactory" };
    private static final Class<?>[] FLAGS = { GameConfig.class, GameSettings.class, WinLooseData.class };
    private static Map<Field, Object> defaults;

    private Play() {
    }

    /** What a fresh process has: the flags at their first values and no singleton built yet. */
    static void newProcess() throws Exception {
        // Only the first call records the values; every later call restores these same values, so
        // tests must not change them before their first newProcess.
        if (defaults == null) {
            defaults = new HashMap<>();
            for (Class<?> c : FLAGS)
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
                        defaults.put(f, f.get(null));
        }
        for (Map.Entry<Field, Object> e : defaults.entrySet())
            e.getKey().set(null, e.getValue());
        for (String name : SINGLETONS) {
            Field f = Class.forName("doodle.physics." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    static <T extends Activity> T start(Class<T> activity) {
        // setup runs the activity through create, start, resume and visible. The half-second idle
        // then runs the work the engine posts at start.
        T a = Robolectric.buildActivity(activity).setup().get();
        idle(0.5);
        return a;
    }

    static void idle(double seconds) {
        // Advances the main looper's clock by the given time and runs every task due in it; e.g.
        // idle(0.5) moves it 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static Scene scene(BaseGameActivity a) {
        return a.getGameEngine().getScene();
    }

    static String screen(BaseGameActivity a) {
        return scene(a).dump();
    }

    /** A MotionEvent at camera point (x, y), through the game's surface view. */
    static void touch(BaseGameActivity a, int action, float x, float y, long downTime) {
        View v = a.getSurfaceView();
        // Scales the 720 × 480 camera to the view's size; e.g. with a view 1440 wide, x = 100 is
        // sent as 200. A view not laid out yet has width 0 and gets scale 1.
        float sx = v.getWidth() > 0 ? v.getWidth() / 720f : 1f;
        float sy = v.getHeight() > 0 ? v.getHeight() / 480f : 1f;
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x * sx, y * sy, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger put down at the first point, moved through the others, and lifted at the last. */
    static void stroke(BaseGameActivity a, float... xy) {
        idle(0.3); // not a double tap on the touch before
        long down = SystemClock.uptimeMillis();
        touch(a, MotionEvent.ACTION_DOWN, xy[0], xy[1], down);
        // The loop starts at index 0, so a move is also sent at the down point; each move is 20 ms
        // after the last.
        for (int i = 0; i < xy.length; i += 2) {
            idle(0.02);
            touch(a, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], down);
        }
        touch(a, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], down);
        idle(0.1);
    }

    /** A finger held still at (x, y) for the given seconds. */
    static void press(BaseGameActivity a, float x, float y, double seconds) {
        idle(0.3);
        long down = SystemClock.uptimeMillis();
        touch(a, MotionEvent.ACTION_DOWN, x, y, down);
        // One move at the same point before the hold, then the finger stays down for the given
        // time and is lifted at the same point.
        touch(a, MotionEvent.ACTION_MOVE, x, y, down);
        idle(seconds);
        touch(a, MotionEvent.ACTION_UP, x, y, down);
        idle(0.1);
    }

    /** The running level (MenuScenes2's PlayLevel). */
    static PlayLevel level(MenuScenes2 menu) {
        return (PlayLevel) field(menu, "playLevel");
    }

    static Object field(Object o, String name) {
        try {
            // Searches the object's own class, then each superclass, and returns the first field
            // with that name; setAccessible lets private fields be read.
            for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields())
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return f.get(o);
                    }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the level list and starts the level with the given (unlocked) number on page 1. */
    static MenuScenes2 playLevel(String number) {
        MenuScenes2 menu = start(MenuScenes2.class);
        tapText(menu, "Play");
        tapText(menu, number);
        idle(0.5);
        return menu;
    }

    /** Two taps 50 ms apart. */
    static void doubleTap(BaseGameActivity a, float x, float y) {
        // Each tap is a down and an up at the same time, 50 ms apart, and the final 0.2 s lets the
        // double-tap handling finish.
        for (int i = 0; i < 2; i++) {
            long down = SystemClock.uptimeMillis();
            touch(a, MotionEvent.ACTION_DOWN, x, y, down);
            touch(a, MotionEvent.ACTION_UP, x, y, down);
            idle(0.05);
        }
        idle(0.2);
    }

    static void tap(BaseGameActivity a, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(a, MotionEvent.ACTION_DOWN, x, y, down);
        touch(a, MotionEvent.ACTION_UP, x, y, down);
        // The 0.2 s idle lets the screen change that the tap triggers run before the caller checks
        // it.
        idle(0.2);
    }

    /** Taps the centre of the visible text (the scene's own or its child scenes'). */
    static void tapText(BaseGameActivity a, String text) {
        Shape s = find(scene(a), text);
        if (s == null)
            throw new AssertionError("no text \"" + text + "\" on screen:\n" + screen(a));
        // Taps the centre of the text's box, taken from its X, Y, width and height.
        tap(a, s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
    }

    static Shape find(IEntity e, String text) {
        // An invisible entity hides its whole subtree, so the texts of hidden pages or buttons are
        // never matched.
        if (!e.isVisible())
            return null;
        if (e instanceof Text && ((Text) e).getText().equals(text))
            return (Shape) e;
        if (e instanceof Entity)
            for (int i = ((Entity) e).getChildCount() - 1; i >= 0; i--) {
                Shape s = find(((Entity) e).getChild(i), text);
                if (s != null)
                    return s;
            }
        if (e instanceof Scene && ((Scene) e).getChildScene() != null)
            return find(((Scene) e).getChildScene(), text);
        return null;
    }
}
