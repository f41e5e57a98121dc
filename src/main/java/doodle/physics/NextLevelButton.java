package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * Raises GameConfig.currentLevel by one while it is below 160, so the highest level reached is 160. At
 * 160 or more, only the click sound plays.
 */
class NextLevelButton extends c {
	final LevelResultScreen owner;

	NextLevelButton(LevelResultScreen panel, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		owner = panel;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			owner.soundManager.playSound(DoodleSoundManager.click);
			if (GameConfig.currentLevel < 160) {
				owner.hide();
				++GameConfig.currentLevel;
				owner.game.resetLevel();
				owner.game.startLevel();
				owner.game.initPhysicsScene();
				owner.game.startGame();
				owner.mainScene.a(owner.game.getGameScene(), true, true, true);
				GameConfig.screenState = Parameters.SCREEN_GAME;
				owner.game.startPlaying();
			}
		}
		return true;
	}

}
