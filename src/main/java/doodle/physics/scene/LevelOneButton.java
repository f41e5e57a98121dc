package doodle.physics.scene;

import doodle.physics.GameConfig;
import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.e.a.a_2;

/**
 * Resume button of the pause menu.
 */
class LevelOneButton extends org.anddev.andengine.b.d.c {

	LevelOneButton(GameScreen gameScreen, float x, float y,
			org.anddev.andengine.opengl.a.b.c region) {
		super(x, y, region);
		mGameScreen = gameScreen;
	}
	
	final GameScreen mGameScreen;
	
	@Override
	public boolean a(a_2 event, float x, float y) {
		final int state = event.e();
		// Acts only when e() returns 1. The sound plays before the level resumes, then screenState
		// becomes 2.
		if(state == 1) {
		
			mGameScreen.soundManager.play(DoodleSoundManager.click);
			mGameScreen.controller.unpauseGame();
			GameConfig.screenState = 2;
		}
		return true; // consume event
	}
}
