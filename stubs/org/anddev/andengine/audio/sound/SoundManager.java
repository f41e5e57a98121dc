// Stand-in for the AndEngine engine (no renderer): sound manager (keeps the sounds made for it; there is no audio device).
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Sound> mSounds = new ArrayList<Sound>();

    public SoundManager() {
    }

    public synchronized void add(final Sound pSound) {
        this.mSounds.add(pSound);
    }

    public synchronized List<Sound> getSounds() {
        return new ArrayList<Sound>(this.mSounds);
    }

    public synchronized void releaseAll() {
        for (final Sound sound : this.mSounds) {
            sound.stop();
        }
        this.mSounds.clear();
    }
}
