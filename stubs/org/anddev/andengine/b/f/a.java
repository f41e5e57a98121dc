// Stand-in for the AndEngine engine (no renderer): obfuscated form of the project's OutlinePolygon, short names over it.
package org.anddev.andengine.b.f;

import org.anddev.andengine.entity.primitive.OutlinePolygon;

public class a extends OutlinePolygon {

	public a(final float pX, final float pY, final float[] pVertices, final org.anddev.andengine.opengl.a.b.b pPolygonTextureRegion) {
		super(pX, pY, pVertices, pPolygonTextureRegion);
	}

	/** setColor(r, g, b, a) */
	public void a(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.setColor(pRed, pGreen, pBlue, pAlpha); }
	/** setLineWidth */
	public void c(final float pLineWidth) { this.setLineWidth(pLineWidth); }
}
