package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * When g() holds, calls buyDialogScene and menuScene, then goes back a page. Returns true for
 * every event.
 */
class RetryButton extends c {
	final LevelSelectScene gameScene;

	RetryButton(LevelSelectScene gameScene, float x, float y,
			org.anddev.andengine.opengl.a.b.c textureRegion) {
		super(x, y, textureRegion);
		this.gameScene = gameScene;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent,
			float x, float y) {
		if (touchEvent.g()) {
			this.gameScene.buyDialogScene.c();
			this.gameScene.menuScene.b();
			this.gameScene.previousPage();
		}
		return true;
	}
}
