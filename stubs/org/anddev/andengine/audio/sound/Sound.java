// Stand-in for the AndEngine engine (no renderer): sound effect (counts its plays; nothing is heard).
package org.anddev.andengine.audio.sound;

public class Sound {
    private int mPlayCount;

    public Sound(final SoundManager pSoundManager, final String pAssetPath) {
    }

    public void play() {
        this.mPlayCount++;
    }

    public void stop() {
    }

    /** How many times play() was called. */
    public int getPlayCount() {
        return this.mPlayCount;
    }
}
