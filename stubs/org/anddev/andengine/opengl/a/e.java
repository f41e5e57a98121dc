// Stand-in for the AndEngine engine (no renderer): obfuscated name of TextureOptions.
package org.anddev.andengine.opengl.a;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class e extends TextureOptions {
    /** BILINEAR_PREMULTIPLYALPHA */
    public static final e f = new e("BILINEAR_PREMULTIPLYALPHA", GL10.GL_CLAMP_TO_EDGE);
    /** REPEATING_BILINEAR_PREMULTIPLYALPHA */
    public static final e h = new e("REPEATING_BILINEAR_PREMULTIPLYALPHA", GL10.GL_REPEAT);

    private e(final String pName, final int pWrap) {
        super(pName, GL10.GL_LINEAR, GL10.GL_LINEAR, pWrap, pWrap, true);
    }
}
