// Stand-in for the AndEngine engine (no renderer): obfuscated TouchEvent (short names over input.touch.TouchEvent).
package org.anddev.andengine.e.a;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public class a_2 extends TouchEvent {

	public a_2(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		super(pX, pY, pAction, pPointerID, pMotionEvent);
	}

	/** The event itself if it already is one, else a copy (events from TouchEvent.obtain always are). */
	public static a_2 a(final TouchEvent pTouchEvent) {
		if (pTouchEvent == null || pTouchEvent instanceof a_2) {
			return (a_2) pTouchEvent;
		}
		return new a_2(pTouchEvent.getX(), pTouchEvent.getY(), pTouchEvent.getAction(), pTouchEvent.getPointerID(),
				pTouchEvent.getMotionEvent());
	}

	/** getX() */
	public float b() { return this.getX(); }
	/** getY() */
	public float c() { return this.getY(); }
	/** getAction(): 0 down, 1 up, 2 move */
	public int e() { return this.getAction(); }
	/** isActionDown() */
	public boolean f() { return this.isActionDown(); }
	/** isActionUp() */
	public boolean g() { return this.isActionUp(); }
	/** isActionMove() */
	public boolean h() { return this.isActionMove(); }
	/** getMotionEvent() */
	public MotionEvent i() { return this.getMotionEvent(); }
}
