// Stand-in for the AndEngine engine (no renderer): TouchEvent, a touch in scene coordinates plus the Android MotionEvent.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Actions are MotionEvent's codes (compile-time constants: the game uses them as case labels). Every event made by
 * obtain(...) is an org.anddev.andengine.e.a.a_2 (the obfuscated TouchEvent), so it can go to either naming world.
 */
public class TouchEvent {

	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	public static final int ACTION_CANCEL = 3;
	public static final int ACTION_OUTSIDE = 4;

	protected float mX;
	protected float mY;
	protected int mAction;
	protected int mPointerID;
	protected MotionEvent mMotionEvent;

	protected TouchEvent(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		this.set(pX, pY, pAction, pPointerID, pMotionEvent);
	}

	public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		return new org.anddev.andengine.e.a.a_2(pX, pY, pAction, pPointerID, pMotionEvent);
	}

	protected void set(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
		this.mPointerID = pPointerID;
		this.mMotionEvent = pMotionEvent;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public int getAction() { return this.mAction; }
	public int getPointerID() { return this.mPointerID; }
	public MotionEvent getMotionEvent() { return this.mMotionEvent; }

	public boolean isActionDown() { return this.mAction == ACTION_DOWN; }
	public boolean isActionUp() { return this.mAction == ACTION_UP; }
	public boolean isActionMove() { return this.mAction == ACTION_MOVE; }
}
