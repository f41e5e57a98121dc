/*
 * Button built on an image region that calls openMarketPage on its MenuScenes2 when touchEvent.g()
 * is true, returning true for every event.
 */
package doodle.physics;

import org.anddev.andengine.b.d.c;

class OptionsButton extends c {
    final MenuScenes2 menuScenes;

    OptionsButton(MenuScenes2 menuScenes, float x, float y, org.anddev.andengine.opengl.a.b.c region) {
        super(x, y, region);
        this.menuScenes = menuScenes;
    }

    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.g())
            menuScenes.openMarketPage();
        return true;
    }
}
