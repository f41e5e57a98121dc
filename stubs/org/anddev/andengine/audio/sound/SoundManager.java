// Stand-in for the AndEngine engine (no renderer): sound manager (there is no audio device).
package org.anddev.andengine.audio.sound;

public class SoundManager {
    public SoundManager() {
    }
}
