// Stand-in for the AndEngine engine (no renderer): resolution policy that keeps a width:height ratio (stored values only).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mWidth;
    private final float mHeight;

    public RatioResolutionPolicy(final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getRatio() {
        return this.mWidth / this.mHeight;
    }
}
