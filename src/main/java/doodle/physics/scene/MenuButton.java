package doodle.physics.scene;

import doodle.physics.GameConfig;
import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.e.a.a_2;

/**
 * Quit button of the pause menu: returns to the level list when touched.
 */
class MenuButton extends org.anddev.andengine.b.d.c {
	
	final GameScreen mGameScreen;
	
	MenuButton(GameScreen gameScreen, float x, float y, org.anddev.andengine.opengl.a.b.c region) {
		
		super(x, y, region);
		mGameScreen = gameScreen;
	}

	@Override
	public boolean a(a_2 event, float x, float y) {
		
		// Acts only when e() returns 1. screenState goes to 0 here, while the resume and retry buttons set 2.
		if(event.e() == 1) {
			mGameScreen.soundManager.play(DoodleSoundManager.click);
			mGameScreen.controller.exitFromPause();
			GameConfig.screenState = 0;
		}
		return true; // consume
	}
}
