// Stand-in for the AndEngine engine (no renderer): obfuscated name of TextureRegion.
package org.anddev.andengine.opengl.a.b;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class c extends TextureRegion {
    public c(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
            final int pHeight) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
    }
}
