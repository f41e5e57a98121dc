// Stand-in for the AndEngine engine (no renderer): obfuscated name of TextureRegionFactory (short-name statics).
package org.anddev.andengine.opengl.a.b;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Gives the engine's region factory short names; unlike AndEngine, where creating a region from an
 * asset puts the image's pixels on the texture, placeAsset here only reads the image's size, so
 * the regions it returns carry sizes but no image.
 */
public class d extends TextureRegionFactory {
    /** extractFromTexture(texture, x, y, w, h) */
    public static org.anddev.andengine.opengl.a.b.c a(final org.anddev.andengine.opengl.a.a_2 pTexture,
            final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
        return new org.anddev.andengine.opengl.a.b.c(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
    }

    /** extractPolygonFromTexture(texture, x, y, w, h, vertices) */
    public static org.anddev.andengine.opengl.a.b.b a(final org.anddev.andengine.opengl.a.a_2 pTexture,
            final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight,
            final float[] pVertices) {
        return new org.anddev.andengine.opengl.a.b.b(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight,
                pVertices);
    }

    /** addTextureSourceFromAsset(texture, context, path, x, y); returns the region the image covers. */
    public static org.anddev.andengine.opengl.a.b.c a(final org.anddev.andengine.opengl.a.a_2 pTexture,
            final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
        final Texture.Source source = placeAsset(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new org.anddev.andengine.opengl.a.b.c(pTexture, source.x(), source.y(), source.width(), source.height());
    }

    /** createTiledFromAsset(texture, context, path, x, y, columns, rows) */
    public static org.anddev.andengine.opengl.a.b.e a(final org.anddev.andengine.opengl.a.a_2 pTexture,
            final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY,
            final int pTileColumns, final int pTileRows) {
        final Texture.Source source = placeAsset(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new org.anddev.andengine.opengl.a.b.e(pTexture, source.x(), source.y(), source.width(), source.height(),
                pTileColumns, pTileRows);
    }

    /** createFromAsset(texture, context, path, x, y) */
    public static org.anddev.andengine.opengl.a.b.c b(final org.anddev.andengine.opengl.a.a_2 pTexture,
            final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
        final Texture.Source source = placeAsset(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new org.anddev.andengine.opengl.a.b.c(pTexture, source.x(), source.y(), source.width(), source.height());
    }
}
