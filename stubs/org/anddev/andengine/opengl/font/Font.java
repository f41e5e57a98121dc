// Stand-in for the AndEngine engine (no renderer): font (typeface and size; text is measured with android.graphics.Paint).
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
    private final Typeface mTypeface;
    private final float mSize;

    public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
            final int pColor) {
        this.mTypeface = pTypeface;
        this.mSize = pSize;
    }

    public Typeface getTypeface() {
        return this.mTypeface;
    }

    public float getSize() {
        return this.mSize;
    }
}
