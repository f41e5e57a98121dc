// Stand-in for the AndEngine engine (no renderer): ColorBackground, a scene's clear colour (only stored).
package org.anddev.andengine.entity.scene.background;

/**
 * Unlike AndEngine's ColorBackground, which keeps alpha, this stub ignores pAlpha and stores only
 * red, green and blue.
 */
public class ColorBackground {

	private float mRed;
	private float mGreen;
	private float mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public ColorBackground(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue, pAlpha);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public String toString() {
		return "rgb(" + org.anddev.andengine.entity.Entity.fmt(this.mRed) + "," + org.anddev.andengine.entity.Entity.fmt(this.mGreen)
				+ "," + org.anddev.andengine.entity.Entity.fmt(this.mBlue) + ")";
	}
}
