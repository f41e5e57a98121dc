// Stand-in for the AndEngine engine (no renderer): ColorBackground, a scene's clear colour (only stored).
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	private float mRed;
	private float mGreen;
	private float mBlue;
	private float mAlpha;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public ColorBackground(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue, pAlpha);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.setColor(pRed, pGreen, pBlue, this.mAlpha);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public float getRed() { return this.mRed; }
	public float getGreen() { return this.mGreen; }
	public float getBlue() { return this.mBlue; }
	public float getAlpha() { return this.mAlpha; }

	@Override
	public String toString() {
		return "rgb(" + org.anddev.andengine.entity.Entity.fmt(this.mRed) + "," + org.anddev.andengine.entity.Entity.fmt(this.mGreen)
				+ "," + org.anddev.andengine.entity.Entity.fmt(this.mBlue) + ")";
	}
}
