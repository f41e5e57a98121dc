package doodle.physics.scene;

import doodle.physics.GameConfig;
import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.e.a.a_2;

/**
 * Retry button of the pause menu.
 */
class LevelTwoButton extends org.anddev.andengine.b.d.c {
	
	LevelTwoButton(final GameScreen gameScreen, final float x, final float y, final org.anddev.andengine.opengl.a.b.c region) {
		
		super(x, y, region);
		mGameScreen = gameScreen;
	}
	
	final GameScreen mGameScreen;

	@Override
	public boolean a(final a_2 event, final float x, final float y) {
		final int state = event.e();
		// Same as the resume button plus one retryLevel() call after unpauseGame(). Keep that
		// order.
		if(state == 1) {
			
			mGameScreen.soundManager.play(DoodleSoundManager.click);
			mGameScreen.controller.unpauseGame();
			mGameScreen.controller.retryLevel();
			GameConfig.screenState = 2;
		}
		return true; // consumes event
	}
}
