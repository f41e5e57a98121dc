package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * Raises GameConfig.currentLevel by one while it is below 160, so the highest level reached is 160. At
 * 160 or more, only the click sound plays.
 */
class NextLevelButton extends c {
	final LevelResultScreen resultScreen;

	NextLevelButton(LevelResultScreen resultScreen, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.resultScreen = resultScreen;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			resultScreen.soundManager.playSound(DoodleSoundManager.click);
			if (GameConfig.currentLevel < 160) {
				resultScreen.hide();
				++GameConfig.currentLevel;
				resultScreen.game.resetLevel();
				resultScreen.game.startLevel();
				resultScreen.game.initPhysicsScene();
				resultScreen.game.startGame();
				resultScreen.mainScene.a(resultScreen.game.getGameScene(), true, true, true);
				GameConfig.screenState = Parameters.SCREEN_GAME;
				resultScreen.game.startPlaying();
			}
		}
		return true;
	}

}
