package doodle.physics.scene;

import org.anddev.andengine.e.a.a_2;

/**
 * Button that calls toggleTutorial on the game screen when touched.
 */
class RestartButton extends org.anddev.andengine.b.d.c {
	
	final GameScreen mGameScreen;

	RestartButton(GameScreen gameScreen, float x, float y, org.anddev.andengine.opengl.a.b.c region) {
		
		super(x, y, region);
		mGameScreen = gameScreen;
		
	}

	@Override
	public boolean a(a_2 event, float x, float y) {
		// Only events for which g() is true toggle the tutorial, but every touch is still consumed.
		if(event.g()) {
			mGameScreen.toggleTutorial();
			
		}
		return true; // consume
	}

}
