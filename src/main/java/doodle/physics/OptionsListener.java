package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class OptionsListener implements a {
    final MenuScenes2 menuScenes;

    OptionsListener(MenuScenes2 menuScenes) {
        this.menuScenes = menuScenes;
    }

    /**
     * The timer handler is ignored; each time the timer fires, clearLoadingText is called.
     */
    public void a(b timerHandler) {
        menuScenes.clearLoadingText();
    }
}
