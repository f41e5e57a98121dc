package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * When e.g() is true, starts the level with the fixed id 111111111. Every event returns true.
 */
class LevelStartButton extends c {
	final HelpScene controller;

	LevelStartButton(HelpScene c, float pX, float pY, org.anddev.andengine.opengl.a.b.c r) {
		super(pX, pY, r);
		controller = c;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 e, float pTX, float pTY) {
		if (e.g()) {
			GameConfig.screenState = 2;
			controller.scoreBoard.playSound(2);
			controller.hideNavigation();
			GameConfig.currentLevel = 111111111L;
			controller.callback.resetLevel();
			controller.callback.startLevel();
			controller.callback.clearWorld();
			controller.callback.startGame();
			controller.exitToMenu();
			controller.sceneManager.a(controller.callback.getGameContext(), true, true, true);
			GameConfig.screenState = 2;
			controller.callback.restartLevel();
		}
		return true;
	}
}
