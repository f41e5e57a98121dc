// Stand-in for the AndEngine engine (no renderer): obfuscated name of Texture.
package org.anddev.andengine.opengl.a;

import org.anddev.andengine.opengl.texture.Texture;

public class a_2 extends Texture {
    public a_2(final int pWidth, final int pHeight, final org.anddev.andengine.opengl.a.e pTextureOptions) {
        super(pWidth, pHeight, pTextureOptions);
    }
}
