package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, plays the click sound and calls prevPage on the controller.
 */
class ShowLevelsButton extends c {
	final HelpScene controller;

	ShowLevelsButton(HelpScene helpScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		controller = helpScene;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			controller.soundManager.playSound(DoodleSoundManager.click);
			controller.prevPage();
		}
		return true;
	}
}
