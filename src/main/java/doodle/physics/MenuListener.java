package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class MenuListener implements a {
    final MenuScenes2 menuScenes;

    MenuListener(MenuScenes2 menuScenes) {
        this.menuScenes = menuScenes;
    }

    /**
     * The timer handler is ignored; each time the timer fires, onLiteExtrasEnd is called.
     */
    public void a(b timerHandler) {
        menuScenes.onLiteExtrasEnd();
    }
}
