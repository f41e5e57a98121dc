package doodle.physics;

import org.anddev.andengine.b.d.c;

class MenuButton extends c {
    final MenuScenes2 menuScenes;

    MenuButton(MenuScenes2 menuscenes2, float x, float y, org.anddev.andengine.opengl.a.b.c region) {
        super(x, y, region);
        menuScenes = menuscenes2;
    }

    /**
     * Opens the market page only when g() holds; returns true for every event.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.g())
            menuScenes.openMarketPage();
        return true;
    }
}
