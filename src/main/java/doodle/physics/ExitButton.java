package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * Acts the same as MenuBackButton: back sound, screenState SCREEN_MENU, hide.
 */
class ExitButton extends c {
	final LevelResultScreen owner;

	ExitButton(LevelResultScreen panel, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		owner = panel;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			owner.soundManager.playSound(DoodleSoundManager.back);
			GameConfig.screenState = Parameters.SCREEN_MENU;
			owner.hide();
		}
		return true;
	}

}
