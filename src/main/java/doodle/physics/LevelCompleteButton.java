package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class LevelCompleteButton extends a {
    final MenuScenes2 menuScenes;

    LevelCompleteButton(MenuScenes2 menuScenes, float x, float y, e font, String text, org.anddev.andengine.c.j align) {
        super(x, y, font, text, align);
        this.menuScenes = menuScenes;
    }

    /**
     * b(2).s() runs on f() or h(), and again on g() after clearLoadingText and before the menu hides
     * and screens switch.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.f() || touchEvent.h())
            menuScenes.mainScene.b(2).s();
        if (touchEvent.g()) {
            menuScenes.clearLoadingText();
            menuScenes.mainScene.b(2).s();
            menuScenes.hideMenu();
            menuScenes.showLevelSelect();
        }
        return true;
    }
}
