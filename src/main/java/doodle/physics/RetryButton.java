package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * When g() holds, calls buyDialogScene and levelListScene, then goes back a page. Returns true for
 * every event.
 */
class RetryButton extends c {
	final LevelSelectScene levelSelectScene;

	RetryButton(LevelSelectScene levelSelectScene, float x, float y,
			org.anddev.andengine.opengl.a.b.c textureRegion) {
		super(x, y, textureRegion);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent,
			float x, float y) {
		if (touchEvent.g()) {
			this.levelSelectScene.buyDialogScene.c();
			this.levelSelectScene.levelListScene.b();
			this.levelSelectScene.previousPage();
		}
		return true;
	}
}
