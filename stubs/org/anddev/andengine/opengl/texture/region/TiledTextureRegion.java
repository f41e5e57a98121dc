// Stand-in for the AndEngine engine (no renderer): texture region split into equal tiles (columns x rows).
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileColumns;
    private final int mTileRows;
    private int mCurrentTileIndex;

    public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    public int getTileColumns() {
        return this.mTileColumns;
    }

    public int getTileRows() {
        return this.mTileRows;
    }

    public int getTileCount() {
        return this.mTileColumns * this.mTileRows;
    }

    public int getTileWidth() {
        return this.getWidth() / this.mTileColumns;
    }

    public int getTileHeight() {
        return this.getHeight() / this.mTileRows;
    }

    public int getCurrentTileIndex() {
        return this.mCurrentTileIndex;
    }

    public void setCurrentTileIndex(final int pTileIndex) {
        this.mCurrentTileIndex = pTileIndex;
    }

    /** Advances to the next tile, wrapping to the first. */
    public void nextTile() {
        this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.getTileCount();
    }

    @Override
    public TiledTextureRegion clone() {
        final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.getTexturePositionX(),
                this.getTexturePositionY(), this.getWidth(), this.getHeight(), this.mTileColumns, this.mTileRows);
        copy.setCurrentTileIndex(this.mCurrentTileIndex);
        return copy;
    }
}
