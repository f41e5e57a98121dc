/*
 * A level-select button that asks LevelSelectScene to start the level whose index was fixed at
 * construction when the touch event's g() returns true; it returns true for every event.
 */
package doodle.physics;

import org.anddev.andengine.b.d.c;

class LevelButton extends c {
	private final int levelIndex;
	final LevelSelectScene levelSelectScene;

	LevelButton(LevelSelectScene levelSelectScene, float x, float y,
			org.anddev.andengine.opengl.a.b.c textureRegion,
			int levelIndex) {
		super(x, y, textureRegion);
		this.levelSelectScene = levelSelectScene;
		this.levelIndex = levelIndex;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent,
			float x, float y) {
		if (touchEvent.g())
			this.levelSelectScene.startLevel(this.levelIndex);
		return true;
	}
}
