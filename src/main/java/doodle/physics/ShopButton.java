/*
 * Result-panel button that replays the current level. Its handler reaches the sound manager, hide
 * and game through the LevelResultScreen it is built with.
 */
package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * Acts the same as BuyDialogButton: hides, sets screenState SCREEN_GAME and calls retryLevel.
 */
class ShopButton extends c {
	final LevelResultScreen resultScreen;

	ShopButton(LevelResultScreen resultScreen, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.resultScreen = resultScreen;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			resultScreen.soundManager.playSound(DoodleSoundManager.click);
			resultScreen.hide();
			// screenState is already SCREEN_GAME before retryLevel starts the replay.
			GameConfig.screenState = Parameters.SCREEN_GAME;
			resultScreen.game.retryLevel();
		}
		return true;
	}

}
