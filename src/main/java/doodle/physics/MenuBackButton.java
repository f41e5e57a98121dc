package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, plays the back sound, sets screenState SCREEN_MENU and hides the result panel.
 */
class MenuBackButton extends c {
	final LevelResultScreen resultScreen;

	MenuBackButton(LevelResultScreen resultScreen, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.resultScreen = resultScreen;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			resultScreen.soundManager.playSound(DoodleSoundManager.back);
			GameConfig.screenState = Parameters.SCREEN_MENU;
			resultScreen.hide();
		}
		return true;
	}

}
