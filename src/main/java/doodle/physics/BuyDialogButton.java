package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, hides the panel, sets screenState SCREEN_GAME and calls retryLevel on the game.
 */
class BuyDialogButton extends c {
	final LevelResultScreen resultScreen;

	BuyDialogButton(LevelResultScreen resultScreen, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.resultScreen = resultScreen;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			resultScreen.soundManager.playSound(DoodleSoundManager.click);
			resultScreen.hide();
			GameConfig.screenState = Parameters.SCREEN_GAME;
			resultScreen.game.retryLevel();
		}
		return true;
	}

}
