package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

/**
 * The main menu's Exit text button, built like LevelCompleteButton (Play): on release it leaves
 * the game through SceneCloseListener, shortly after.
 */
class MenuHelpSprite extends a {
    final MenuScenes2 menuScenes;

    MenuHelpSprite(MenuScenes2 menuScenes, float x, float y, e font, String text, org.anddev.andengine.c.j align) {
        super(x, y, font, text, align);
        this.menuScenes = menuScenes;
    }

    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.f() || touchEvent.h())
            menuScenes.mainScene.b(2).s();
        if (touchEvent.g()) {
            menuScenes.clearLoadingText();
            menuScenes.mainScene.b(2).s();
            menuScenes.hideMenu();
            menuScenes.mainScene.a(new org.anddev.andengine.f.c.b.b(0.2f, new SceneCloseListener(this)));
        }
        return true;
    }
}
