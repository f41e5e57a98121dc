// Stand-in for the AndEngine engine (no renderer): Shape, an entity with a size; the draw hooks are no-ops.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

/**
 * x, y is the top-left corner; rotation applies about the centre (getWidth()/2, getHeight()/2).
 * The project's own Shape subclasses (OutlinePolygon...) override the protected draw hooks below, which is why they are
 * protected here; none of them is abstract.
 */
public abstract class Shape extends Entity implements IShape {

	/** Size before scaling; set by subclasses (Sprite: the region size, Text: the measured text). */
	protected float mBaseWidth;
	protected float mBaseHeight;
	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY) {
		super(pX, pY);
	}

	/** Sets base and current size (used by the stand-in's subclasses). */
	protected void setBaseSize(final float pWidth, final float pHeight) {
		this.mBaseWidth = pWidth;
		this.mBaseHeight = pHeight;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	// ---------------------------------------------------------------- size

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public float getBaseWidth() { return this.mBaseWidth; }
	public float getBaseHeight() { return this.mBaseHeight; }

	@Override
	protected float getRotationCenterX() { return this.getWidth() * 0.5f; }

	@Override
	protected float getRotationCenterY() { return this.getHeight() * 0.5f; }

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.getWidth() * 0.5f, this.getHeight() * 0.5f);
	}

	// ---------------------------------------------------------------- hit tests

	/** Scene point inside this shape's (rotated) rectangle; edges count as inside. */
	public boolean contains(final float pX, final float pY) {
		final float w = this.getWidth();
		final float h = this.getHeight();
		if (w <= 0 || h <= 0) {
			return false;
		}
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local != null && local[0] >= 0 && local[0] <= w && local[1] >= 0 && local[1] <= h;
	}

	/** The two (rotated) rectangles overlap or touch (separating-axis test on their scene corners). */
	public boolean collidesWith(final IShape pOtherShape) {
		if (pOtherShape == null || pOtherShape.getWidth() <= 0 || pOtherShape.getHeight() <= 0
				|| this.getWidth() <= 0 || this.getHeight() <= 0) {
			return false;
		}
		final float[] a = corners(this);
		final float[] b = corners(pOtherShape);
		return !separated(a, b) && !separated(b, a);
	}

	private static float[] corners(final IShape pShape) {
		final float w = pShape.getWidth();
		final float h = pShape.getHeight();
		final float[] c = new float[8];
		final float[][] local = { { 0, 0 }, { w, 0 }, { w, h }, { 0, h } };
		for (int i = 0; i < 4; i++) {
			final float[] p = pShape.convertLocalToSceneCoordinates(local[i][0], local[i][1]);
			c[2 * i] = p[0];
			c[2 * i + 1] = p[1];
		}
		return c;
	}

	/** Some edge normal of polygon pA separates pA from pB. */
	private static boolean separated(final float[] pA, final float[] pB) {
		for (int i = 0; i < 4; i++) {
			final int j = (i + 1) % 4;
			final float nx = -(pA[2 * j + 1] - pA[2 * i + 1]);
			final float ny = pA[2 * j] - pA[2 * i];
			float minA = Float.POSITIVE_INFINITY, maxA = Float.NEGATIVE_INFINITY;
			float minB = Float.POSITIVE_INFINITY, maxB = Float.NEGATIVE_INFINITY;
			for (int k = 0; k < 4; k++) {
				final float pa = pA[2 * k] * nx + pA[2 * k + 1] * ny;
				final float pb = pB[2 * k] * nx + pB[2 * k + 1] * ny;
				minA = Math.min(minA, pa);
				maxA = Math.max(maxA, pa);
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}

	/** Scene.ITouchArea: shapes ignore touches unless a subclass overrides this. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	// ---------------------------------------------------------------- drawing (no renderer: all no-ops)

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** Calls the subclass's onUpdateVertexBuffer() (the project's polygons fill their buffers there). */
	public void updateVertexBuffer() {
		this.onUpdateVertexBuffer();
	}

	protected void onUpdateVertexBuffer() {
	}

	protected VertexBuffer getVertexBuffer() {
		return null;
	}

	protected void onInitDraw(final GL10 pGL) {
	}

	protected void onApplyTransformations(final GL10 pGL) {
	}

	protected void drawVertices(final GL10 pGL, final Camera pCamera) {
	}

	protected boolean isCulled(final Camera pCamera) {
		return false;
	}

	// ---------------------------------------------------------------- dump

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		if (this.getWidth() != 0 || this.getHeight() != 0) {
			pOut.append(' ').append(fmt(this.getWidth())).append('x').append(fmt(this.getHeight()));
		}
	}
}
