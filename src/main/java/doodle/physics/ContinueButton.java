/*
 * Button on the level select scene: when a touch event's g() check passes, it plays the back
 * sound, sets screenState to SCREEN_MENU and calls the scene's leaveScene; the touch method
 * returns true in every case.
 */
package doodle.physics;

import doodle.physics.resource.DoodleSoundManager;

import org.anddev.andengine.b.d.c;

class ContinueButton extends c {

	final LevelSelectScene levelSelectScene;

	ContinueButton(final LevelSelectScene levelSelectScene,
			final float pX,
			final float pY,
			final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			levelSelectScene.soundManager.playSound(DoodleSoundManager.back);
			// screenState goes to SCREEN_MENU before leaveScene runs.
			GameConfig.screenState = Parameters.SCREEN_MENU;
			levelSelectScene.leaveScene();
		}
		return true;
	}
}
