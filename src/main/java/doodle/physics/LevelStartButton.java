/*
 * Help-scene button that starts a fixed special level straight from the help screen. It drives the
 * help scene's game through the same reset, start, physics and play order as
 * LevelSelectScene.startLevel, but without its unlock check or loading screen.
 */
package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, starts the level with the fixed id 111111111. Every event returns true.
 */
class LevelStartButton extends c {
	final HelpScene helpScene;

	LevelStartButton(HelpScene helpScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.helpScene = helpScene;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			GameConfig.screenState = Parameters.SCREEN_GAME;
			helpScene.soundManager.playSound(DoodleSoundManager.click);
			helpScene.hideNavigation();
			// The id is set before any game call, as in LevelSelectScene.startLevel.
			GameConfig.currentLevel = 111111111L;
			helpScene.game.resetLevel();
			helpScene.game.startLevel();
			helpScene.game.initPhysicsScene();
			helpScene.game.startGame();
			// exitToMenu runs before the game scene is handed to mainScene, at the point where
			// startLevel calls leaveScene.
			helpScene.exitToMenu();
			helpScene.mainScene.a(helpScene.game.getGameScene(), true, true, true);
			// screenState is set again after the handoff, just before startPlaying.
			GameConfig.screenState = Parameters.SCREEN_GAME;
			helpScene.game.startPlaying();
		}
		return true;
	}
}
