// Stand-in for the AndEngine engine (no renderer): font (typeface, size, colour; text is measured with android.graphics.Paint).
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
    private final Texture mTexture;
    private final Typeface mTypeface;
    private final float mSize;
    private final boolean mAntiAlias;
    private final int mColor;

    public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
            final int pColor) {
        this.mTexture = pTexture;
        this.mTypeface = pTypeface;
        this.mSize = pSize;
        this.mAntiAlias = pAntiAlias;
        this.mColor = pColor;
    }

    public Texture getTexture() {
        return this.mTexture;
    }

    public Typeface getTypeface() {
        return this.mTypeface;
    }

    public float getSize() {
        return this.mSize;
    }

    public boolean isAntiAlias() {
        return this.mAntiAlias;
    }

    public int getColor() {
        return this.mColor;
    }

    /** A Paint set to this font's typeface, size, anti-alias flag and colour. */
    public Paint newPaint() {
        final Paint paint = new Paint();
        paint.setTypeface(this.mTypeface);
        paint.setTextSize(this.mSize);
        paint.setAntiAlias(this.mAntiAlias);
        paint.setColor(this.mColor);
        return paint;
    }
}
