package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * When e.g() is true, sets screenState 0 and leaves through exitToMenu.
 */
class BackButton extends c {
	final HelpScene controller;

	BackButton(HelpScene c, float pX, float pY, org.anddev.andengine.opengl.a.b.c r) {
		super(pX, pY, r);
		controller = c;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 e, float pTX, float pTY) {
		if (e.g()) {
			GameConfig.screenState = 0;
			controller.exitToMenu();
		}
		return true;
	}
}
