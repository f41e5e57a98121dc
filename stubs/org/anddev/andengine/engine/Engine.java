// Stand-in for the AndEngine engine (no renderer): engine core with an update loop on the main Looper.
package org.anddev.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Holds the scene, camera, managers and update handlers. Nothing is drawn.
 *
 * One tick = {@link #onUpdate(float)}: the runnables queued with runOnUpdateThread (those queued
 * before the tick began), then the engine's update handlers, then the scene's onUpdate.
 * While started, a Handler on the main Looper runs one tick of {@link #SECONDS_PER_TICK} seconds
 * {@link #TICKS_PER_SECOND} times per second of looper time (tick n at start + n*1000/30 ms), so a
 * Robolectric test drives the loop by advancing the main looper (for example
 * shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)) runs 30 ticks). Tests may also call
 * onUpdate directly.
 */
public class Engine {
    public static final int TICKS_PER_SECOND = 30;
    public static final float SECONDS_PER_TICK = 1f / TICKS_PER_SECOND;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private Scene mScene;
    private TextureManager mTextureManager = new TextureManager();
    private FontManager mFontManager = new FontManager();

    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

    private Handler mHandler;
    private boolean mRunning;
    private long mLoopStartUptimeMillis;
    private long mLoopTicks;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!Engine.this.mRunning) {
                return;
            }
            Engine.this.mLoopTicks++;
            Engine.this.scheduleNextTick();
            Engine.this.onUpdate(SECONDS_PER_TICK);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
        this.mCamera = pEngineOptions == null ? null : pEngineOptions.getCamera();
    }

    // ---- options, camera, scene, managers ----

    public EngineOptions getEngineOptions() {
        return this.mEngineOptions;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public void setTextureManager(final TextureManager pTextureManager) {
        this.mTextureManager = pTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public void setSoundManager(final SoundManager pSoundManager) {
    }

    // ---- sensors (there are none) ----

    public void disableAccelerometerSensor(final Context pContext) {
    }

    public void disableLocationSensor(final Context pContext) {
    }

    public void disableOrientationSensor(final Context pContext) {
    }

    // ---- update handlers and the update queue ----

    /** Registers a handler; registering one that is already registered does nothing. */
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        synchronized (this.mUpdateHandlers) {
            if (pUpdateHandler != null && !this.mUpdateHandlers.contains(pUpdateHandler)) {
                this.mUpdateHandlers.add(pUpdateHandler);
            }
        }
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        synchronized (this.mUpdateHandlers) {
            this.mUpdateHandlers.remove(pUpdateHandler);
        }
    }

    public void clearUpdateHandlers() {
        synchronized (this.mUpdateHandlers) {
            this.mUpdateHandlers.clear();
        }
    }

    public List<IUpdateHandler> getUpdateHandlers() {
        synchronized (this.mUpdateHandlers) {
            return new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
        }
    }

    /** Queues the runnable for the next tick. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (this.mUpdateThreadRunnables) {
            this.mUpdateThreadRunnables.add(pRunnable);
        }
    }

    /** One tick: queued runnables, engine update handlers, then the scene. */
    public void onUpdate(final float pSecondsElapsed) {
        final List<Runnable> runnables;
        synchronized (this.mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
            this.mUpdateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }

        for (final IUpdateHandler handler : this.getUpdateHandlers()) {
            final boolean stillRegistered;
            synchronized (this.mUpdateHandlers) {
                stillRegistered = this.mUpdateHandlers.contains(handler);
            }
            if (stillRegistered) {
                handler.onUpdate(pSecondsElapsed);
            }
        }

        final Scene scene = this.mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
    }

    // ---- the loop ----

    /** Starts the loop on the main Looper (does nothing if it is running). */
    public void start() {
        if (this.mRunning) {
            return;
        }
        if (this.mHandler == null) {
            this.mHandler = new Handler(Looper.getMainLooper());
        }
        this.mRunning = true;
        this.mLoopStartUptimeMillis = SystemClock.uptimeMillis();
        this.mLoopTicks = 0;
        this.scheduleNextTick();
    }

    public void stop() {
        this.mRunning = false;
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.mTick);
        }
    }

    /** There is no update thread: stops the loop like stop(). */
    public void interruptUpdateThread() {
        this.stop();
    }

    private void scheduleNextTick() {
        final long at = this.mLoopStartUptimeMillis + ((this.mLoopTicks + 1) * 1000L) / TICKS_PER_SECOND;
        this.mHandler.postAtTime(this.mTick, at);
    }
}
