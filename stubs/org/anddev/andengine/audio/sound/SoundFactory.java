// Stand-in for the AndEngine engine (no renderer): makes sounds from assets (the asset must exist; it is not decoded).
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    private SoundFactory() {
    }

    /** Opens the asset (a missing one throws IOException), then makes a Sound kept by the manager. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
            final String pAssetPath) throws IOException {
        final InputStream in = pContext.getAssets().open(pAssetPath);
        in.close();
        final Sound sound = new Sound(pSoundManager, pAssetPath);
        if (pSoundManager != null) {
            pSoundManager.add(sound);
        }
        return sound;
    }
}
