package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class LevelCompleteButton extends a {
    final MenuScenes2 menuScenes;

    LevelCompleteButton(MenuScenes2 menuscenes2, float f, float f1, e texturereg, String s, org.anddev.andengine.c.j font) {
        super(f, f1, texturereg, s, font);
        menuScenes = menuscenes2;
    }

    /**
     * b(2).s() runs on f() or h(), and again on g() after postOnUiThread and before the menu hides
     * and screens switch.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.f() || touchevent.h())
            menuScenes.mainScene.b(2).s();
        if (touchevent.g()) {
            menuScenes.postOnUiThread();
            menuScenes.mainScene.b(2).s();
            menuScenes.hideMenu();
            menuScenes.showLevelSelect();
        }
        return true;
    }
}
