// Stand-in for the AndEngine engine (no renderer): obfuscated name of the project's PolygonTextureRegion.
package org.anddev.andengine.opengl.a.b;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.PolygonTextureRegion;

public class b extends PolygonTextureRegion {
    public b(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
            final int pHeight, final float[] pVertices) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pVertices);
    }
}
