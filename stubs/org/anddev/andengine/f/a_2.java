// Stand-in for the AndEngine engine (no renderer): obfuscated name of Engine (short-name members only).
package org.anddev.andengine.f;

import android.content.Context;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class a_2 extends Engine {
    public a_2(final org.anddev.andengine.f.a.d pEngineOptions) {
        super(pEngineOptions);
    }

    /** start() */
    public void a() {
        this.start();
    }

    /** stop() */
    public void b() {
        this.stop();
    }

    /** disableLocationSensor(Context) */
    public void a(final Context pContext) {
        this.disableLocationSensor(pContext);
    }

    /** disableAccelerometerSensor(Context) */
    public void b(final Context pContext) {
        this.disableAccelerometerSensor(pContext);
    }

    /** disableOrientationSensor(Context) */
    public void c(final Context pContext) {
        this.disableOrientationSensor(pContext);
    }

    /** unregisterUpdateHandler(IUpdateHandler): the game calls it as it releases its physics world. */
    public void a(final IUpdateHandler pUpdateHandler) {
        this.unregisterUpdateHandler(pUpdateHandler);
    }

    /** Adopts a shared texture manager: setTextureManager. */
    public void a(final TextureManager pTextureManager) {
        this.setTextureManager(pTextureManager);
    }

    /** Adopts a shared sound manager: setSoundManager. */
    public void a(final SoundManager pSoundManager) {
        this.setSoundManager(pSoundManager);
    }

    /** getEngineOptions() */
    public org.anddev.andengine.f.a.d c() {
        return (org.anddev.andengine.f.a.d) this.getEngineOptions();
    }

    /** getCamera() */
    public org.anddev.andengine.f.b.a_2 d() {
        return (org.anddev.andengine.f.b.a_2) this.getCamera();
    }

    /** getTextureManager() */
    public TextureManager g() {
        return this.getTextureManager();
    }

    /** getFontManager() */
    public FontManager h() {
        return this.getFontManager();
    }

    /** clearUpdateHandlers() */
    public void i() {
        this.clearUpdateHandlers();
    }

    /** interruptUpdateThread() */
    public void j() {
        this.interruptUpdateThread();
    }
}
