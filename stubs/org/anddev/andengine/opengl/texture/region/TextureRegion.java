// Stand-in for the AndEngine engine (no renderer): rectangle cut from a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
    protected final Texture mTexture;
    private int mTexturePositionX;
    private int mTexturePositionY;
    private int mWidth;
    private int mHeight;

    public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight) {
        this.mTexture = pTexture;
        this.mTexturePositionX = pTexturePositionX;
        this.mTexturePositionY = pTexturePositionY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public Texture getTexture() {
        return this.mTexture;
    }

    public int getTexturePositionX() {
        return this.mTexturePositionX;
    }

    public int getTexturePositionY() {
        return this.mTexturePositionY;
    }

    public void setTexturePosition(final int pX, final int pY) {
        this.mTexturePositionX = pX;
        this.mTexturePositionY = pY;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public void setWidth(final int pWidth) {
        this.mWidth = pWidth;
    }

    public void setHeight(final int pHeight) {
        this.mHeight = pHeight;
    }

    @Override
    public TextureRegion clone() {
        return new TextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.mTexturePositionX + "," + this.mTexturePositionY + " "
                + this.mWidth + "x" + this.mHeight + "]";
    }
}
