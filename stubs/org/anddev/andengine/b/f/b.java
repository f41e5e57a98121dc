// Stand-in for the AndEngine engine (no renderer): obfuscated textured Line(x1, y1, x2, y2, region), short names over entity.primitive.Line.
package org.anddev.andengine.b.f;

import org.anddev.andengine.entity.primitive.Line;

public class b extends Line {

	public b(final float pX1, final float pY1, final float pX2, final float pY2, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX1, pY1, pX2, pY2, pTextureRegion);
	}

	/** setColor(r, g, b, a) */
	public void a(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.setColor(pRed, pGreen, pBlue, pAlpha); }
	/** setLineWidth */
	public void c(final float pLineWidth) { this.setLineWidth(pLineWidth); }
}
