package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class MenuListener implements a {
    final MenuScenes2 menuScenes;

    MenuListener(MenuScenes2 mainmenuscene) {
        menuScenes = mainmenuscene;
    }

    /**
     * The chosen item is ignored; every click calls onLiteExtrasEnd.
     */
    public void a(b menuitem) {
        menuScenes.onLiteExtrasEnd();
    }
}
