package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * Acts the same as BuyDialogButton: hides, sets screenState SCREEN_GAME and calls retryLevel.
 */
class ShopButton extends c {
	final LevelResultScreen owner;

	ShopButton(LevelResultScreen panel, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		owner = panel;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			owner.soundManager.playSound(DoodleSoundManager.click);
			owner.hide();
			GameConfig.screenState = Parameters.SCREEN_GAME;
			owner.game.retryLevel();
		}
		return true;
	}

}
