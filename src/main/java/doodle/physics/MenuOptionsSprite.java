package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

/**
 * The main menu's Help text button, built like LevelCompleteButton (Play).
 */
class MenuOptionsSprite extends a {
    final MenuScenes2 menuScenes;

    MenuOptionsSprite(MenuScenes2 menuscenes2, float f, float f1, e texturereg, String s, org.anddev.andengine.c.j font) {
        super(f, f1, texturereg, s, font);
        menuScenes = menuscenes2;
    }

    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.f() || touchevent.h())
            menuScenes.mainScene.b(2).s();
        if (touchevent.g()) {
            menuScenes.postOnUiThread();
            menuScenes.mainScene.b(2).s();
            menuScenes.hideMenu();
            menuScenes.showHelp();
        }
        return true;
    }
}
