// Stand-in for the AndEngine engine (no renderer): texture atlas (size, the images put on it and the regions cut from it; no pixels).
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Texture {
    /** An asset image placed on the texture at (x, y) with its pixel size. */
    public record Source(String assetPath, int x, int y, int width, int height) {
    }

    private static int sNextHardwareTextureID = 1;

    private final int mWidth;
    private final int mHeight;
    private final TextureOptions mTextureOptions;
    private final int mHardwareTextureID;
    private final List<Source> mSources = new ArrayList<Source>();
    private final List<TextureRegion> mRegions = new ArrayList<TextureRegion>();

    public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mTextureOptions = pTextureOptions;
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

    public TextureOptions getTextureOptions() {
        return this.mTextureOptions;
    }

    /** A unique number per texture (there is no GL). */
    public int getHardwareTextureID() {
        return this.mHardwareTextureID;
    }

    public void addSource(final Source pSource) {
        this.mSources.add(pSource);
    }

    public List<Source> getSources() {
        return Collections.unmodifiableList(this.mSources);
    }

    public void addRegion(final TextureRegion pRegion) {
        this.mRegions.add(pRegion);
    }

    /** The regions the TextureRegionFactory has cut from this texture, oldest first. */
    public List<TextureRegion> getRegions() {
        return Collections.unmodifiableList(this.mRegions);
    }
}
