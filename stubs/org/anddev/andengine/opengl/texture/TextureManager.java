// Stand-in for the AndEngine engine (no renderer): texture manager (records what is loaded). Also carries the short names the obfuscated code calls.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    private final List<Texture> mLoadedTextures = new ArrayList<Texture>();

    /** Returns true if the texture was not loaded before. */
    public synchronized boolean loadTexture(final Texture pTexture) {
        if (pTexture == null || this.mLoadedTextures.contains(pTexture)) {
            return false;
        }
        this.mLoadedTextures.add(pTexture);
        return true;
    }

    public void loadTextures(final Texture... pTextures) {
        for (final Texture texture : pTextures) {
            this.loadTexture(texture);
        }
    }

    /** Nothing to upload again. */
    public synchronized void reloadTextures() {
    }

    /** Obfuscated name of reloadTextures(). */
    public void a() {
        this.reloadTextures();
    }

    /** Obfuscated name of loadTexture(Texture). */
    public boolean a(final org.anddev.andengine.opengl.a.a_2 pTexture) {
        return this.loadTexture(pTexture);
    }

    /** Obfuscated name of loadTextures(Texture...). */
    public void a(final org.anddev.andengine.opengl.a.a_2[] pTextures) {
        this.loadTextures(pTextures);
    }
}
