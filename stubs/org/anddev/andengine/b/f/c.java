// Stand-in for the AndEngine engine (no renderer): obfuscated Rectangle(x, y, w, h), short names over entity.primitive.Rectangle.
package org.anddev.andengine.b.f;

import org.anddev.andengine.entity.primitive.Rectangle;

public class c extends Rectangle {

	public c(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** setColor(r, g, b) */
	public void a(final float pRed, final float pGreen, final float pBlue) { this.setColor(pRed, pGreen, pBlue); }
	/** getWidth() */
	public float g() { return this.getWidth(); }
	/** getHeight() */
	public float j() { return this.getHeight(); }
	/** getInitialX() */
	public float o() { return this.getInitialX(); }
	/** getInitialY() */
	public float p() { return this.getInitialY(); }
}
