// Stand-in for the AndEngine engine (no renderer): texture options (filter/wrap values, nothing is uploaded).
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

public class TextureOptions {
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA =
            new TextureOptions("BILINEAR_PREMULTIPLYALPHA", GL10.GL_LINEAR, GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, true);
    public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA =
            new TextureOptions("REPEATING_BILINEAR_PREMULTIPLYALPHA", GL10.GL_LINEAR, GL10.GL_LINEAR, GL10.GL_REPEAT, GL10.GL_REPEAT, true);

    private final int mMinFilter;
    private final int mMagFilter;
    private final int mWrapS;
    private final int mWrapT;
    private final boolean mPreMultiplyAlpha;
    private final String mName;

    protected TextureOptions(final String pName, final int pMinFilter, final int pMagFilter, final int pWrapS,
            final int pWrapT, final boolean pPreMultiplyAlpha) {
        this.mName = pName;
        this.mMinFilter = pMinFilter;
        this.mMagFilter = pMagFilter;
        this.mWrapS = pWrapS;
        this.mWrapT = pWrapT;
        this.mPreMultiplyAlpha = pPreMultiplyAlpha;
    }

    public int getMinFilter() {
        return this.mMinFilter;
    }

    public int getMagFilter() {
        return this.mMagFilter;
    }

    public int getWrapS() {
        return this.mWrapS;
    }

    public int getWrapT() {
        return this.mWrapT;
    }

    public boolean isPreMultiplyAlpha() {
        return this.mPreMultiplyAlpha;
    }

    public boolean isRepeating() {
        return this.mWrapS == GL10.GL_REPEAT;
    }

    @Override
    public String toString() {
        return this.mName;
    }
}
