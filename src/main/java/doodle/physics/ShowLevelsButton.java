package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * When e.g() is true, plays sound 2 and calls prevPage on the controller.
 */
class ShowLevelsButton extends c {
	final HelpScene controller;

	ShowLevelsButton(HelpScene c, float pX, float pY, org.anddev.andengine.opengl.a.b.c r) {
		super(pX, pY, r);
		controller = c;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 e, float pTX, float pTY) {
		if (e.g()) {
			controller.soundManager.playSound(2);
			controller.prevPage();
		}
		return true;
	}
}
