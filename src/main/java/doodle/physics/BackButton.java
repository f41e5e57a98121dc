package doodle.physics;

import org.anddev.andengine.b.d.c;

/**
 * When touchEvent.g() is true, sets screenState SCREEN_MENU and leaves through exitToMenu.
 */
class BackButton extends c {
	final HelpScene helpScene;

	BackButton(HelpScene helpScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c region) {
		super(pX, pY, region);
		this.helpScene = helpScene;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTX, float pTY) {
		if (touchEvent.g()) {
			GameConfig.screenState = Parameters.SCREEN_MENU;
			helpScene.exitToMenu();
		}
		return true;
	}
}
