// Stand-in for the AndEngine engine (no renderer): obfuscated name of Font.
package org.anddev.andengine.opengl.d;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.Font;

public class e extends Font {
    public e(final org.anddev.andengine.opengl.a.a_2 pTexture, final Typeface pTypeface, final float pSize,
            final boolean pAntiAlias, final int pColor) {
        super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
    }
}
