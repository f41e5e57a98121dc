package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, plays the click sound and calls nextPage on the help scene.
 */
class PracticeButton extends c {
	final HelpScene helpScene;

	PracticeButton(HelpScene helpScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.helpScene = helpScene;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			helpScene.soundManager.playSound(DoodleSoundManager.click);
			helpScene.nextPage();
		}
		return true;
	}
}
