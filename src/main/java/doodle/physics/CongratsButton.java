package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * Calls exitGame on the owner when e.g() is true. Every event returns true.
 */
class CongratsButton extends c {
	final Congrats owner;

	CongratsButton(Congrats panel, float pX, float pY, org.anddev.andengine.opengl.a.b.c r) {
		super(pX, pY, r);
		owner = panel;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 e, float pTX, float pTY) {
		if (e.g()) {
			owner.exitGame();
		}
		return true;
	}

}
