// Stand-in for the AndEngine engine (no renderer): texture atlas (its size and an id; no pixels).
package org.anddev.andengine.opengl.texture;

public class Texture {
    /** An asset image placed on the texture at (x, y) with its pixel size. */
    public record Source(int x, int y, int width, int height) {
    }

    private static int sNextHardwareTextureID = 1;

    private final int mWidth;
    private final int mHeight;
    private final int mHardwareTextureID;

    public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        synchronized (Texture.class) {
            this.mHardwareTextureID = sNextHardwareTextureID++;
        }
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    /** A unique number per texture (there is no GL). */
    public int getHardwareTextureID() {
        return this.mHardwareTextureID;
    }
}
