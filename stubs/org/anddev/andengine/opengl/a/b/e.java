// Stand-in for the AndEngine engine (no renderer): obfuscated name of TiledTextureRegion.
package org.anddev.andengine.opengl.a.b;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class e extends TiledTextureRegion {
    public e(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
            final int pHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pTileColumns, pTileRows);
    }
}
