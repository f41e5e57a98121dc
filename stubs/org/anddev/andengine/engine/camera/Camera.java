// Stand-in for the AndEngine engine (no renderer): camera (a fixed rectangle of scene coordinates).
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float mInitialX;
    private final float mInitialY;
    private final float mInitialWidth;
    private final float mInitialHeight;

    private float mMinX;
    private float mMinY;
    private float mWidth;
    private float mHeight;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mInitialX = pX;
        this.mInitialY = pY;
        this.mInitialWidth = pWidth;
        this.mInitialHeight = pHeight;
        this.reset();
    }

    public float getMinX() {
        return this.mMinX;
    }

    public float getMinY() {
        return this.mMinY;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    /** Back to the rectangle given to the constructor. */
    public void reset() {
        this.mMinX = this.mInitialX;
        this.mMinY = this.mInitialY;
        this.mWidth = this.mInitialWidth;
        this.mHeight = this.mInitialHeight;
    }
}
