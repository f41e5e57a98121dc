// Stand-in for the AndEngine engine (no renderer): sound effect (play/stop state and volume only; nothing is heard).
package org.anddev.andengine.audio.sound;

public class Sound {
    private final SoundManager mSoundManager;
    private final String mAssetPath;
    private boolean mPlaying;
    private int mPlayCount;
    private float mVolume = 1f;

    public Sound(final SoundManager pSoundManager, final String pAssetPath) {
        this.mSoundManager = pSoundManager;
        this.mAssetPath = pAssetPath;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public String getAssetPath() {
        return this.mAssetPath;
    }

    public void play() {
        this.mPlaying = true;
        this.mPlayCount++;
    }

    public void stop() {
        this.mPlaying = false;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    /** How many times play() was called. */
    public int getPlayCount() {
        return this.mPlayCount;
    }

    public float getVolume() {
        return this.mVolume;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }
}
