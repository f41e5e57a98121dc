// Stand-in for the AndEngine engine (no renderer): obfuscated Scene.IOnAreaTouchListener; a(event, area, x, y) = onAreaTouched.
package org.anddev.andengine.b.b;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public interface d extends Scene.IOnAreaTouchListener {
	boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, a_2 pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);

	/** Areas that are not obfuscated touch areas are not passed on (the game registers only b.b.a_2 areas). */
	@Override
	default boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (!(pTouchArea instanceof a_2)) {
			return false;
		}
		return this.a(org.anddev.andengine.e.a.a_2.a(pSceneTouchEvent), (a_2) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
