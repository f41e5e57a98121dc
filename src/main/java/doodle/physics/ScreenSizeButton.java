/*
 * A button that starts the practice game through LevelSelectScene when the touch event's g()
 * returns true, and returns true for every event it receives.
 */
package doodle.physics;

import org.anddev.andengine.b.d.c;

class ScreenSizeButton extends c {
	final LevelSelectScene levelSelectScene;

	ScreenSizeButton(LevelSelectScene levelSelectScene, float x, float y,
			org.anddev.andengine.opengl.a.b.c textureRegion) {
		super(x, y, textureRegion);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent,
			float x, float y) {
		if (touchEvent.g())
			this.levelSelectScene.startPracticeGame();
		return true;
	}
}
