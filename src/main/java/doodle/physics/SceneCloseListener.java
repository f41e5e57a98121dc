/*
 * Timer callback that reaches the menu controller through the MenuHelpSprite it is built with. The
 * timerHandler argument is not read.
 */
package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

/**
 * Empties layer 2 of mainScene before finishWithoutTransition runs.
 */
class SceneCloseListener implements a {
	final MenuHelpSprite owner;

	SceneCloseListener(MenuHelpSprite sprite) {
		owner = sprite;
	}

	@Override
	public void a(b timerHandler) {
		owner.menuScenes.mainScene.b(2).s();
		owner.menuScenes.finishWithoutTransition();
	}
}
