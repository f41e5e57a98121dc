// Stand-in for the AndEngine engine (no renderer): texture manager (records what is loaded). Also carries the short names the obfuscated code calls.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    private final List<Texture> mLoadedTextures = new ArrayList<Texture>();
    private int mReloadCount;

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

    public synchronized boolean unloadTexture(final Texture pTexture) {
        return this.mLoadedTextures.remove(pTexture);
    }

    public synchronized boolean isTextureLoaded(final Texture pTexture) {
        return this.mLoadedTextures.contains(pTexture);
    }

    public synchronized List<Texture> getLoadedTextures() {
        return new ArrayList<Texture>(this.mLoadedTextures);
    }

    /** Nothing to upload again: only counts the calls. */
    public synchronized void reloadTextures() {
        this.mReloadCount++;
    }

    public synchronized int getReloadCount() {
        return this.mReloadCount;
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
