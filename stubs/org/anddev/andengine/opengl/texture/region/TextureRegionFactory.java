// Stand-in for the AndEngine engine (no renderer): cuts regions from textures and places asset images on them (sizes only, no pixels).
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * The asset methods open the asset from the app's assets (a missing asset throws
 * IllegalArgumentException, whose cause is the IOException) and read its pixel size with
 * BitmapFactory (bounds only). If the image's size cannot be read, the rest of the texture from
 * (x, y) is used as its size.
 */
public class TextureRegionFactory {
    // ---- the ordinary names ----

    public static TextureRegion extractFromTexture(final Texture pTexture, final int pTexturePositionX,
            final int pTexturePositionY, final int pWidth, final int pHeight) {
        return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
    }

    public static PolygonTextureRegion extractPolygonFromTexture(final Texture pTexture, final int pTexturePositionX,
            final int pTexturePositionY, final int pWidth, final int pHeight, final float[] pVertices) {
        return new PolygonTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pVertices);
    }

    /** Places the asset image on the texture at (x, y). */
    public static void addTextureSourceFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
            final int pTexturePositionX, final int pTexturePositionY) {
        placeAsset(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
    }

    /** Places the asset image on the texture at (x, y) and returns the region it covers. */
    public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
            final int pTexturePositionX, final int pTexturePositionY) {
        final Texture.Source source = placeAsset(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new TextureRegion(pTexture, source.x(), source.y(), source.width(), source.height());
    }

    /** Places the asset image on the texture at (x, y) and returns it as columns x rows tiles. */
    public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext,
            final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns,
            final int pTileRows) {
        final Texture.Source source = placeAsset(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new TiledTextureRegion(pTexture, source.x(), source.y(), source.width(), source.height(), pTileColumns,
                pTileRows);
    }

    // ---- shared by the obfuscated factory ----

    /** Opens the asset and reads its size. */
    protected static Texture.Source placeAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
            final int pTexturePositionX, final int pTexturePositionY) {
        int width;
        int height;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            width = options.outWidth;
            height = options.outHeight;
        } catch (final IOException e) {
            throw new IllegalArgumentException("Cannot open asset: " + pAssetPath, e);
        }
        if (width <= 0 || height <= 0) {
            width = pTexture.getWidth() - pTexturePositionX;
            height = pTexture.getHeight() - pTexturePositionY;
        }
        return new Texture.Source(pTexturePositionX, pTexturePositionY, width, height);
    }
}
