package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * Calls exitGame on the owner when touchEvent.g() is true. Every event returns true.
 */
class CongratsButton extends c {
	final Congrats owner;

	CongratsButton(Congrats panel, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		owner = panel;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			owner.exitGame();
		}
		return true;
	}

}
