// Stand-in for the AndEngine engine (no renderer): obfuscated ColorBackground(r, g, b).
package org.anddev.andengine.b.b.a;

import org.anddev.andengine.entity.scene.background.ColorBackground;

public class a extends ColorBackground {
	public a(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}
}
