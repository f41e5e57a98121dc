// Stand-in for the AndEngine engine (no renderer): obfuscated name of TextureOptions.
package org.anddev.andengine.opengl.a;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class e extends TextureOptions {
    /** BILINEAR_PREMULTIPLYALPHA */
    public static final e f = new e();
    /** REPEATING_BILINEAR_PREMULTIPLYALPHA */
    public static final e h = new e();
}
