package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class OptionsListener implements a {
    final MenuScenes2 menuScenes;

    OptionsListener(MenuScenes2 menuscenes2) {
        this.menuScenes = menuscenes2;
    }

    /**
     * The chosen item is ignored; every click calls postOnUiThread.
     */
    public void a(b menuitem) {
        menuScenes.postOnUiThread();
    }
}
