// Stand-in for the AndEngine engine (no renderer): obfuscated Text(x, y, font, text, align), short names over entity.text.Text.
package org.anddev.andengine.b.h;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

/** A touch area (b.b.a_2): the project's text buttons override a(event, localX, localY). */
public class a extends Text implements org.anddev.andengine.b.b.a_2 {

	public a(final float pX, final float pY, final org.anddev.andengine.opengl.d.e pFont, final String pText,
			final org.anddev.andengine.c.j pHorizontalAlign) {
		super(pX, pY, pFont, pText, pHorizontalAlign == null ? HorizontalAlign.LEFT : HorizontalAlign.valueOf(pHorizontalAlign.name()));
	}

	/** onAreaTouched(event, localX, localY); false = not handled */
	public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return this.a(org.anddev.andengine.e.a.a_2.a(pSceneTouchEvent), pTouchAreaLocalX, pTouchAreaLocalY);
	}

	/** setPosition(x, y) */
	public void d(final float pX, final float pY) { this.setPosition(pX, pY); }
	/** getWidth() */
	public float g() { return this.getWidth(); }
	/** getHeight() */
	public float j() { return this.getHeight(); }
}
