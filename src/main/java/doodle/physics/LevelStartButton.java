package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, starts the level with the fixed id 111111111. Every event returns true.
 */
class LevelStartButton extends c {
	final HelpScene controller;

	LevelStartButton(HelpScene helpScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		controller = helpScene;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			GameConfig.screenState = Parameters.SCREEN_GAME;
			controller.soundManager.playSound(DoodleSoundManager.click);
			controller.hideNavigation();
			GameConfig.currentLevel = 111111111L;
			controller.game.resetLevel();
			controller.game.startLevel();
			controller.game.initPhysicsScene();
			controller.game.startGame();
			controller.exitToMenu();
			controller.mainScene.a(controller.game.getGameScene(), true, true, true);
			GameConfig.screenState = Parameters.SCREEN_GAME;
			controller.game.startPlaying();
		}
		return true;
	}
}
