// Stand-in for the AndEngine engine (no renderer): the game activity base: runs the game's hooks in the engine's order.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Hooks (short names as the game spells them):
 * <ul>
 * <li>onCreate: j() (load engine; its result is stored in both {@link #engine} and {@link #a_3}),
 * then the engine options are applied (landscape, full screen, keep screen on), then f() (set
 * content view).</li>
 * <li>first onResume: k() (load resources), l() (load scene; the engine is given that scene),
 * i() (load complete). Each later onResume calls d() (game resumed) instead.</li>
 * <li>every onResume starts the engine's loop; onPause and onDestroy stop it.</li>
 * </ul>
 */
public abstract class BaseGameActivity extends Activity {
    /** The engine returned by j() (the name MenuScenes2 uses). */
    protected org.anddev.andengine.f.a_2 engine;
    /** The same engine (the name Congrats and AbstractMagicActivity use). */
    protected org.anddev.andengine.f.a_2 a_3;
    protected RenderSurfaceView surfaceView;

    private boolean mGameLoaded;

    // ---- the game's hooks ----

    /** onLoadEngine */
    public abstract org.anddev.andengine.f.a_2 j();

    /** onLoadResources */
    public abstract void k();

    /** onLoadScene */
    public abstract org.anddev.andengine.b.b.f l();

    /** onLoadComplete */
    public abstract void i();

    /** onGameResumed: called on every resume after the first. */
    public void d() {
    }

    /** onSetContentView: a RenderSurfaceView for the engine, laid out with g(). */
    protected void f() {
        this.surfaceView = new RenderSurfaceView(this);
        this.surfaceView.a(this.getGameEngine());
        this.setContentView(this.surfaceView, this.g());
    }

    /** createSurfaceViewLayoutParams: fills the parent, centred. */
    protected FrameLayout.LayoutParams g() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    // ---- engine access ----

    /** The engine (whichever of the two fields was last set by the game, preferring engine). */
    public org.anddev.andengine.f.a_2 getGameEngine() {
        return this.engine != null ? this.engine : this.a_3;
    }

    public RenderSurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    /** Queues the runnable for the engine's next tick. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.getGameEngine().runOnUpdateThread(pRunnable);
    }

    /** runOnUpdateThread(Runnable) */
    public void a(final Runnable pRunnable) {
        this.runOnUpdateThread(pRunnable);
    }

    // ---- lifecycle ----

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final org.anddev.andengine.f.a_2 loaded = this.j();
        this.engine = loaded;
        this.a_3 = loaded;
        this.applyEngineOptions(loaded);
        this.f();
    }

    private void applyEngineOptions(final Engine pEngine) {
        final EngineOptions options = pEngine == null ? null : pEngine.getEngineOptions();
        if (options == null) {
            return;
        }
        if (options.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (options.isFullscreen()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameLoaded) {
            this.mGameLoaded = true;
            this.k();
            final org.anddev.andengine.b.b.f scene = this.l();
            final Engine current = this.getGameEngine();
            if (current != null) {
                current.setScene(scene);
            }
            this.i();
        } else {
            this.d();
        }
        final Engine current = this.getGameEngine();
        if (current != null) {
            current.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        final Engine current = this.getGameEngine();
        if (current != null) {
            current.stop();
        }
    }

    @Override
    protected void onDestroy() {
        final Engine current = this.getGameEngine();
        if (current != null) {
            current.stop();
        }
        super.onDestroy();
    }
}
