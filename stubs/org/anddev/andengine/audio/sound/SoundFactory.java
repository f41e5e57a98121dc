// Stand-in for the AndEngine engine (no renderer): makes sounds from assets (the asset must exist; it is not decoded).
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    /** Opens the asset (a missing one throws IOException), then makes a Sound. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
            final String pAssetPath) throws IOException {
        final InputStream in = pContext.getAssets().open(pAssetPath);
        in.close();
        return new Sound(pSoundManager, pAssetPath);
    }
}
