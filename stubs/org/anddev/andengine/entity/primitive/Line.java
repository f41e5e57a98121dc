// Stand-in for the AndEngine engine (no renderer): Line from (x1,y1) to (x2,y2), optionally with a TextureRegion.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** x, y = (x1, y1); width/height = the extent to (x2, y2) (may be negative, so a line is never hit-tested). */
public class Line extends Shape {

	private float mX2;
	private float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final TextureRegion pTextureRegion) {
		super(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.setBaseSize(pX2 - pX1, pY2 - pY1);
	}

	/** Moving the start point moves the whole line. */
	@Override
	public void setPosition(final float pX, final float pY) {
		final float dx = pX - this.getX();
		final float dy = pY - this.getY();
		super.setPosition(pX, pY);
		this.mX2 += dx;
		this.mY2 += dy;
	}

	public void setLineWidth(final float pLineWidth) { }

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		pOut.append(" to (").append(fmt(this.mX2)).append(',').append(fmt(this.mY2)).append(')');
	}
}
