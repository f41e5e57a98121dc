/*
 * A button that moves LevelSelectScene to its next page when the touch event's g() returns true;
 * it reports every event handled by returning true.
 */
package doodle.physics;

import org.anddev.andengine.b.d.c;

class ResetButton extends c {
	final LevelSelectScene levelSelectScene;

	ResetButton(LevelSelectScene levelSelectScene, float x, float y,
			org.anddev.andengine.opengl.a.b.c textureRegion) {
		super(x, y, textureRegion);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent,
			float x, float y) {
		if (touchEvent.g())
			this.levelSelectScene.nextPage();
		return true;
	}
}
